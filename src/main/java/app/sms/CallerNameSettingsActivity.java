/*
 * Shows the caller-name settings screen and binds its controls to CallerNamePrefs and to
 * CallStateService. onCreate finds the views, attaches listeners and loads the saved state. It
 * then builds a pager whose height follows its tallest page, plus a dots view that tracks the
 * selected page. The enable toggle starts or stops the service and records the choice, two check
 * boxes write their flags directly, and three buttons open one shared edit dialog that picks its
 * preference key from a mode number.
 */
package app.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.dallatra.mobilenumbertraker.AddDotsView;
import com.dallatra.mobilenumbertraker.R;
import com.dallatra.mobilenumbertraker.SettingsPagerAdapter;

import app.data.SpeechConstants;
import app.util.ServiceLauncher;

import java.util.Random;
import java.util.Vector;

public class CallerNameSettingsActivity extends Activity {

    /**
     * Mode numbers passed to showEditDialog; as compile-time constants they can serve as case
     * labels in its switch statements.
     */
    private final int modeBefore = 1;
    private final int modeAfter = 2;
    private final int modeInitialDelay = 3;
    private ImageView btnBefore, btnAfter, btnInitialDelay;
    private ToggleButton enableToggle;
    private CheckBox repeatBox, lowerRingBox;
    private AddDotsView dotsView;
    private ViewPager pager;
    private int screenWidth, screenHeight;

    private void setupPager() {
        // Keeps one page on each side of the current one attached, so the custom onMeasure sees at
        // most three children.
        pager.setOffscreenPageLimit(1);
        Vector<LinearLayout> v = new Vector<>();

        // shuffle the page entries
        shuffle(SpeechConstants.pageResIds, SpeechConstants.pageTexts);

        // One empty vertical layout per entry of pageResIds, built after shuffle has reordered
        // those static arrays in place, so each creation of this screen gets a new page order.
        for (int id = 0; id < SpeechConstants.pageResIds.length; id++) {
            LinearLayout l = new LinearLayout(CallerNameSettingsActivity.this);
            l.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            l.setOrientation(LinearLayout.VERTICAL);
            v.add(l);
        }
        // set pager
        SettingsPagerAdapter adapter = new SettingsPagerAdapter(CallerNameSettingsActivity.this, v,
                screenWidth, screenHeight);
        pager.setAdapter(adapter);
        // showPage(0) writes to dotsView, which onCreate assigns before calling setupPager; the
        // listener below keeps the dots in step on every later page change.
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

    private void loadSettings() {
        // The toggle shows whether CallStateService is running, not a stored flag. onCreate
        // attaches listeners before this runs, so any setChecked that changes a control's state
        // fires its listener. If the service is running and the toggle starts unchecked,
        // setChecked(true) here also saves the flag and calls startService, and the boxes rewrite
        // the values just read.
        enableToggle.setChecked(ServiceLauncher.isServiceRunning(this, CallStateService.class.getName()));
        repeatBox.setChecked(CallerNamePrefs.isRepeatSpeaker(this));
        lowerRingBox.setChecked(CallerNamePrefs.isLowerRingtone(this));
    }

    private void setupListeners() {
        enableToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SuppressWarnings("deprecation")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Context c = getApplicationContext();
                // Checked saves the flag as true and starts the service; unchecked saves false and
                // stops it.
                if (isChecked) {

                    ServiceLauncher.isServiceRunning(c, CallStateService.class.getName());
                    CallerNamePrefs.setEnableCallConfirm(CallerNameSettingsActivity.this, true);
                    ServiceLauncher.startService(getApplicationContext(),
                            CallStateService.class);
                } else {

                    ServiceLauncher.isServiceRunning(c,
                            CallStateService.class.getName());
                    CallerNamePrefs.setEnableCallConfirm(CallerNameSettingsActivity.this, false);
                    ServiceLauncher.stopService(getApplicationContext(),
                            CallStateService.class);
                }
            }
        });

        repeatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CallerNamePrefs.setRepeatSpeaker(CallerNameSettingsActivity.this, isChecked);
            }
        });

        lowerRingBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CallerNamePrefs.setLowerRingtone(CallerNameSettingsActivity.this, isChecked);
            }
        });

        // All three buttons share showEditDialog; only the title, prompt and mode differ, and the
        // mode decides which preference the dialog reads and writes.
        btnAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog("Message After Caller Name", "Message to be played after caller name", modeAfter);
            }
        });

        btnBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog("Message Before Caller Name", "Message to be played before caller name", modeBefore);
            }
        });

        btnInitialDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog("Intial Delay Before Caller Name", "Enter initial delay before start speaking caller name (in seconds)", modeInitialDelay);
            }
        });
    }

    /**
     * Builds a dialog with one EditText preloaded from the preference that mode selects. OK writes
     * the edited text back to that same preference, and Cancel leaves it unchanged. Any mode other
     * than modeBefore or modeAfter is treated as the initial delay.
     */
    private void showEditDialog(String title, String message, int mode) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(title);
        b.setMessage(message);

        String value;
        final EditText editText = new EditText(this);
        switch (mode) {
            case modeBefore:
                value = CallerNamePrefs.getMsgBefore(this);
                break;

            case modeAfter:
                value = CallerNamePrefs.getMsgAfter(this);
                break;
            default:
                // The delay is shown as its decimal text, e.g. 5 becomes "5", and the field is
                // switched to a digits-only keyboard.
                value = "" + CallerNamePrefs.getInitialDelay(this);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

        editText.setText(value);
        b.setView(editText);

        b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String msg = editText.getText().toString();
                // mode is captured by this listener, so the switch that chooses the key to write
                // matches the one that chose the value shown.
                switch (mode) {
                    case modeBefore:
                        CallerNamePrefs.setMsgBefore(CallerNameSettingsActivity.this, msg);
                        break;
                    case modeAfter:
                        CallerNamePrefs.setMsgAfter(CallerNameSettingsActivity.this, msg);
                        break;
                    default:
                        try {
                            // parseInt fails on empty text or on digits beyond int range, e.g.
                            // "3000000000", and the catch then leaves the stored delay as it was.
                            CallerNamePrefs.setInitialDelay(CallerNameSettingsActivity.this, Integer.parseInt(editText.getText().toString()));
                        } catch (NumberFormatException e) {
                            // keep the previous delay when the input is not a number
                        }
                        break;
                }
            }
        });

        b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        b.show();
    }

    public void showPage(int page) {
        // Only moves the dots indicator; the pager calls this through onPageSelected, and
        // setupPager calls it once with page 0.
        dotsView.setCurrentPage(page);


    }

    /**
     * Fisher–Yates shuffle that applies each swap to both arrays at the same index. For length 4
     * it swaps position 3 with a random index in 0..3, then 2 with one in 0..2, then 1 with one in
     * 0..1; lengths 0 and 1 run no swaps. A pageTexts shorter than pageResIds raises
     * ArrayIndexOutOfBoundsException.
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cns_activity_setting_activiy);
        btnBefore = findViewById(R.id.btnManageMsgBefore);
        btnAfter = findViewById(R.id.btnManageMsgAfter);
        btnInitialDelay = findViewById(R.id.btnManageInitialDelay);
        enableToggle = findViewById(R.id.toggleButtonEnable);
        repeatBox = findViewById(R.id.checkBoxRepeat);
        lowerRingBox = findViewById(R.id.checkBoxLowerRing);

        setupListeners();
        loadSettings();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // This ViewPager sizes its height to the tallest attached page instead of the space
        // offered. Each child is measured at the given width with an unspecified height, and the
        // largest height becomes an exact height spec. With pages of 120 and 300 pixels the pager
        // is 300 pixels tall.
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
        setupPager();

    }

    @Override
    protected void onResume() {

        super.onResume();
    }
}
