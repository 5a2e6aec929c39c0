package app.data;

import com.dallatra.mobilenumbertraker.R;

/**
 * Values shared by the caller-name speaker screens and SpeechService.
 */
public class SpeechConstants {

    /**
     * One rate per entry of the voice-speed spinner. The stored spinner position defaults to 2,
     * so index 2 is the normal rate.
     */
    public static float[] speechRates = {0.5f, 0.75f, 1.0f, 1.5f, 2.0f};

    /**
     * One pitch per entry of the voice-pitch spinner, normal at index 2 as for speechRates.
     */
    public static float[] pitches = {0.5f, 0.75f, 1.0f, 1.5f, 2.0f};

    /**
     * The pictures of the settings pager, one page each. The settings screens shuffle this array
     * and pageTexts together in place, so the two must keep the same length.
     */
    public static int[] pageResIds = {R.drawable.speech_page_one, R.drawable.speech_page_two,
            R.drawable.speech_page_three};

    /**
     * The help text shown under each picture of pageResIds.
     */
    public static String[] pageTexts = {
            "Hear who is calling without looking at your phone.",
            "Set the words spoken before and after the caller's name.",
            "Choose the voice speed and pitch that suit you best."
    };
}
