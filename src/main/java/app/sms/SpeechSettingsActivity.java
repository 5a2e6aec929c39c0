/*
 * Settings screen for the text-to-speech voice. Two spinners pick indices into
 * SpeechConstants.speechRates and pitches, apply them at once to a local TextToSpeech engine, and
 * persist them in CallerNamePrefs. A test field speaks typed text with those settings. Below them,
 * a ViewPager sized to its tallest page shows blank pages whose order is shuffled on each
 * creation, with a dots view tracking the current page. The engine is created first in onCreate
 * and released in onDestroy.
 */
package app.sms;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.dallatra.mobilenumbertraker.AddDotsView;
import com.dallatra.mobilenumbertraker.SettingsPagerAdapter;
import com.dallatra.mobilenumbertraker.R;

import java.util.Locale;
import java.util.Random;
import java.util.Vector;

import app.data.SpeechConstants;

public class SpeechSettingsActivity extends Activity {
    private ViewPager pager;
    private int screenWidth;
    private int screenHeight;
    private TextToSpeech tts;
    private Spinner speedSpinner;
    private Spinner pitchSpinner;
    private ImageView testButton;
    private EditText testInput;
    private AddDotsView dotsView;

    /**
     * Makes one empty vertical page per entry of SpeechConstants.pageResIds after shuffling, so
     * the page count follows that array's length.
     */
    private void setupPager() {
        // Keeps one page on each side of the current one alive off screen.
        pager.setOffscreenPageLimit(1);

        Vector<LinearLayout> views = new Vector<>();
        // Reorders the shared static arrays in place, so the new order persists for anything else
        // reading them until the next shuffle.
        shuffle(SpeechConstants.pageResIds, SpeechConstants.pageTexts);
        for (int i = 0; i < SpeechConstants.pageResIds.length; i++) {
            LinearLayout l = new LinearLayout(this);
            l.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT));
            l.setOrientation(LinearLayout.VERTICAL);
            views.add(l);
        }
        SettingsPagerAdapter adapter = new SettingsPagerAdapter(this, views, screenWidth, screenHeight);
        pager.setAdapter(adapter);

        // The page-change listener fires only on later changes, so the dots are set for page 0
        // here by hand.
        showPage(0);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrollStateChanged(int state) {}
            @Override public void onPageScrolled(int position, float positionOffset,
                                    int positionOffsetPixels) {}
            @Override public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /**
     * Called after setupSpinnerListeners, so each setSelection fires onItemSelected, which applies
     * the stored value to the engine and writes the same index back to the prefs.
     */
    private void restoreSelections() {
        pitchSpinner.setSelection(CallerNamePrefs.getVoicePitch(this));
        speedSpinner.setSelection(CallerNamePrefs.getVoiceSpeed(this));
    }

    private void setupSpinnerListeners() {
        speedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                // The spinner position doubles as the index into speechRates and as the stored
                // preference, so the spinner's entries must line up one-to-one with that array.
                setSpeechRate(SpeechConstants.speechRates[position]);
                CallerNamePrefs.setVoiceSpeed(SpeechSettingsActivity.this, position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        pitchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                // Same scheme for pitch: the position indexes pitches and is saved as the pitch
                // preference.
                setPitch(SpeechConstants.pitches[position]);
                CallerNamePrefs.setVoicePitch(SpeechSettingsActivity.this, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    private void speakTestText() {
        speak(testInput.getText().toString());
    }

    public void showPage(int page) {
        dotsView.setCurrentPage(page);
    }

    public void setPitch(float pitch){
        tts.setPitch(pitch);
    }

    public void setSpeechRate(float rate){
        tts.setSpeechRate(rate);
    }

    /**
     * Fisher-Yates shuffle that applies every swap to both arrays, so entry i of one stays paired
     * with entry i of the other. array2 must be at least as long as array, or indexing throws.
     */
    public void shuffle(int[] array, String[]array2)
    {
        Random rng = new Random();
        for(int i = array.length-1; i>0; i--)
        {
            // Picks from 0..i inclusive; for length 3, i=2 draws 0, 1 or 2 and i=1 draws 0 or 1,
            // giving each of the 6 orders an equal chance.
            int swapIndex = rng.nextInt(i+1);
            // Simple swap
            int a = array[swapIndex];
            array[swapIndex] = array[i];
            array[i]=a;

            String b = array2[swapIndex];
            array2[swapIndex] = array2[i];
            array2[i]=b;
        }
    }


    /**
     * QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the speech rather
     * than queue it.
     */
    public void speak(String text){
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cns_activity_audio_setting);
        // Runs asynchronously once the engine is ready. If US English is missing or unsupported,
        // the saved rate and pitch are not applied and only an error is logged.
        TextToSpeech.OnInitListener listener = new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(final int status) {
                if (status == TextToSpeech.SUCCESS) {

                    int result = tts.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    } else {
                        tts.setSpeechRate(SpeechConstants.speechRates[CallerNamePrefs.getVoiceSpeed(SpeechSettingsActivity.this)]);
                        tts.setPitch(SpeechConstants.pitches[CallerNamePrefs.getVoicePitch(SpeechSettingsActivity.this)]);
                    }

                } else {
                    Log.e("TTS", "Initilization Failed!");
                }
            }

        };

        tts = new TextToSpeech(this, listener);

        speedSpinner = findViewById(R.id.spinnerVoiceSpeed);
        pitchSpinner = findViewById(R.id.spinnerVoicePitch);
        testButton = findViewById(R.id.btnSpeakTest);
        testInput = findViewById(R.id.editTextTesting);
        setupSpinnerListeners();
        restoreSelections();
        testButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speakTestText();
            }
        });

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Overrides onMeasure so the pager takes an exact height equal to its tallest child,
        // measured with unrestricted height; with no children the height is 0.
        pager = new ViewPager(this) {

            // Sizes the pager to the height of its tallest child
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int height = 0;
                for(int i = 0; i < getChildCount(); ++i) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if(h > height) height = h;
                }

                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };

        LinearLayout layout = findViewById(R.id.llForPager);
        layout.addView(pager);

        // dotsView must be found before setupPager, whose showPage(0) call uses it.
        dotsView = findViewById(R.id.addDotsView1);

        setupPager();
    }

    /**
     * Stops any speech and shuts the engine down to free its service connection.
     */
    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
