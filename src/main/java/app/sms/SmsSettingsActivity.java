/*
 * Shows the SMS settings screen. It loads the popup, vibrate, mark-read, read-sender and
 * read-content options from SmsPrefs into their controls, then attaches listeners that write each
 * change back, plus a button that opens TemplatesActivity. onCreate also asks the text-to-speech
 * engine to check its voice data, and the answer returns through onActivityResult under request
 * code 1111. A banner ad is requested and shown once loaded, and a pager with a dots indicator is
 * built from the shuffled static page arrays.
 */
package app.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.dallatra.mobilenumbertraker.AddDotsView;
import com.dallatra.mobilenumbertraker.R;
import com.dallatra.mobilenumbertraker.SettingsPagerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.data.SpeechConstants;

import java.util.Random;
import java.util.Vector;

public class SmsSettingsActivity extends Activity {

    /**
     * UI elements
     */
    private ToggleButton enableToggle;
    private ImageView quickTemplateButton;
    private CheckBox vibrateBox;
    private CheckBox markReadBox;
    private CheckBox readSenderBox;
    private CheckBox readContentBox;

    // pager related views
    private AddDotsView dotsView;
    private ViewPager pager;
    /**
     * Display size in pixels, read in onCreate before setupPager passes it to the pager adapter.
     */
    private int screenWidth, screenHeight;

    /**
     * Used to check if Text-to-speech data is installed
     */
    private void checkTtsData() {
        Intent intent = new Intent();
        intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
        // The request code 1111 here must match the check in onActivityResult, which acts only on
        // that code.
        startActivityForResult(intent, 1111);
    }

    /**
     * used to install tts data
     */
    private void installTtsData() {
        // Plain startActivity with no result awaited; this screen stays open behind the installer.
        startActivity(new Intent(
                "android.speech.tts.engine.INSTALL_TTS_DATA"));
    }

    /**
     * Used to setup the ViewPager
     */
    private void setupPager() {
        // With one page kept on each side, onMeasure below sizes the pager from at most three
        // attached pages.
        pager.setOffscreenPageLimit(1);
        Vector<LinearLayout> v = new Vector<LinearLayout>();

        // shuffle the page entries
        shuffle(SpeechConstants.pageResIds, SpeechConstants.pageTexts);

        // One empty vertical layout per page, so the page count equals
        // SpeechConstants.pageResIds.length. The adapter gets these layouts and the screen size.
        for (int id = 0; id < SpeechConstants.pageResIds.length; id++) {
            LinearLayout l = new LinearLayout(SmsSettingsActivity.this);
            l.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            l.setOrientation(LinearLayout.VERTICAL);
            v.add(l);
        }
        // set pager
        SettingsPagerAdapter adapter = new SettingsPagerAdapter(SmsSettingsActivity.this, v,
                screenWidth, screenHeight);
        pager.setAdapter(adapter);
        // Marks the first dot before any swipe; onPageSelected then updates it on each page
        // change.
        showPage(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int page) {
                showPage(page);
            }
        });
    }

    /**
     * setup listeners
     */
    private void setupListeners() {
        enableToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag instead of reading the toggle's checked state.
                // ToggleButton flips itself on the same click, so the two stay matched only
                // because loadSettings set the toggle from this flag first.
                boolean status = !SmsPrefs.isEnablePopup(SmsSettingsActivity.this);
                SmsPrefs.setEnablePopup(SmsSettingsActivity.this, status);
            }
        });

        quickTemplateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch quick template activity
                Intent i = new Intent(SmsSettingsActivity.this, TemplatesActivity.class);
                startActivity(i);
            }
        });

        // Check boxes use change listeners and write the new state as it is; these fire for user
        // taps and also for any later setChecked that changes the state.
        vibrateBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SmsPrefs.setVibrate(SmsSettingsActivity.this, isChecked);
            }
        });

        markReadBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SmsPrefs.setMarkRead(SmsSettingsActivity.this, isChecked);
            }
        });

        readSenderBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SmsPrefs.setReadSender(SmsSettingsActivity.this, isChecked);
            }
        });

        readContentBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SmsPrefs.setReadContent(SmsSettingsActivity.this, isChecked);
            }
        });

    }

    /**
     * Show the settings status
     */
    private void loadSettings() {
        enableToggle.setChecked(SmsPrefs.isEnablePopup(this));
        vibrateBox.setChecked(SmsPrefs.isVibrate(this));
        markReadBox.setChecked(SmsPrefs.isMarkRead(this));
        readSenderBox.setChecked(SmsPrefs.isReadSender(this));
        readContentBox.setChecked(SmsPrefs.isReadContent(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cns_activity_sms_settings_new);
        final AdView adView = findViewById(R.id.adView);
        // The banner is made visible only from onAdLoaded; until an ad arrives it keeps the
        // visibility the layout gives it, and a failed load leaves it that way.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        // The listener is set before loadAd, so the onAdLoaded for this request reaches it.
        adView.loadAd(new AdRequest.Builder().build());
        enableToggle = findViewById(R.id.enableButton);
        quickTemplateButton = findViewById(R.id.manageQuickTempButton);
        vibrateBox = findViewById(R.id.checkBoxenableVibration);
        markReadBox = findViewById(R.id.checkBoxMarkRead);
        readSenderBox = findViewById(R.id.checkReadSMSsender);
        readContentBox = findViewById(R.id.checkReadSMSContent);

        // Loading before setupListeners keeps these first setChecked calls from reaching the
        // listeners and rewriting SmsPrefs.
        loadSettings();

        setupListeners();

		/* check for TTS data */
        checkTtsData();

		/* measure the screen and set up the pager */
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // Each attached page is measured at the offered width with no height limit, and the
        // tallest one sets an exact height; pages of 200 and 450 pixels give a 450-pixel pager.
        pager = new ViewPager(this) {
            // wrap the pager height to its tallest child
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int maxChildHeight = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec
                            .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    maxChildHeight = (child.getMeasuredHeight() > maxChildHeight) ? child
                            .getMeasuredHeight() : maxChildHeight;
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight,
                        MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };

        ((LinearLayout) findViewById(R.id.llForPager))
                .addView(pager);
        dotsView = findViewById(R.id.addDotsView1);
        // setupPager runs last because it uses pager, dotsView and the screen size, all assigned
        // above.
        setupPager();
    }

    public void showPage(int page) {
        dotsView.setCurrentPage(page);

    }

    /**
     * Shuffles both arrays in place with the same swaps, so pageResIds[k] and pageTexts[k] stay
     * paired. pageTexts must be at least as long as pageResIds. With length 3, i=2 swaps with an
     * index in 0..2, then i=1 with one in 0..1. The arrays are static, so the new order is shared
     * with every screen reading them.
     */
    public void shuffle(int[] pageResIds, String[] pageTexts) {
        Random rnd = new Random();
        for (int i = pageResIds.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int a = pageResIds[index];
            pageResIds[index] = pageResIds[i];
            pageResIds[i] = a;
            // Simple swap
            String str = pageTexts[index];
            pageTexts[index] = pageTexts[i];
            pageTexts[i] = str;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1111) {/* 1111 means data check insert request result */
            // Any result other than CHECK_VOICE_DATA_PASS, including a cancelled check, raises the
            // dialog. Install opens the installer and leaves this screen open, and Cancel finishes
            // the activity. Dismissing the dialog another way, e.g. with Back, leaves the screen
            // open and runs neither action.
            if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS ){
                AlertDialog.Builder b = new AlertDialog.Builder(this);
                b.setTitle("TTS ERROR");
                b.setMessage("Insall Text To Speech!");
                b.setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        installTtsData();

                    }
                });
                b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SmsSettingsActivity.this.finish();
                    }
                });
                b.show();
            }
        }

    }
}
