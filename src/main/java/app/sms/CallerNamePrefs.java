/*
 * Reads and writes the caller-name speaking settings in one SharedPreferences file: the text
 * spoken before and after the name, voice speed and pitch, a start delay in seconds, and three
 * on/off flags. The class holds no state of its own. Every call opens the file through the passed
 * Context, and each setter puts one key and commits it, so a getter called afterwards returns the
 * new value.
 */
package app.sms;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors over the preferences file named by PREFS_NAME. Changing the value of PREFS_NAME
 * or of any key constant abandons the stored values, and every getter returns its default again.
 */
public class CallerNamePrefs {
    private static final String PREFS_NAME = "CallerNameSpeaker";
    private static final String EnableCallConfirm = "EnableCallConfirm";
    private static final String MsgBefore = "MsgBefore";
    private static final String MsgAfter = "MsgAfter";
    private static final String VoiceSpeed = "VoiceSpeed";
    private static final String VoicePitch = "VoicePitch";
    private static final String RepeatSpeaker = "RepeatSpeaker";
    private static final String LowerRingtone = "LowerRingtone";
    private static final String InitialDelay = "InitialDelay";

    public static int getInitialDelay(Context c) {
        // MODE_MULTI_PROCESS makes getSharedPreferences check the file on disk again even when it
        // is already loaded, so a value committed by another process of the app is read instead of
        // an older in-memory copy.
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        // Returns 5 until setInitialDelay stores something; the settings dialog shows this number
        // as text, e.g. "5".
        return prefs.getInt(InitialDelay, 5);
    }

    public static String getMsgAfter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        // Defaults to "Calling" when no after-message has been saved; saving an empty string
        // through setMsgAfter stores that empty string rather than bringing the default back.
        return prefs.getString(MsgAfter, "Calling");
    }

    public static String getMsgBefore(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return prefs.getString(MsgBefore, "");
    }

    public static int getVoicePitch(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        // Pitch and speed both fall back to 2 when unset; neither setter checks a range, so
        // whatever int was passed is what these return.
        return prefs.getInt(VoicePitch, 2);
    }

    public static int getVoiceSpeed(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return prefs.getInt(VoiceSpeed, 2);
    }

    public static boolean isEnableCallConfirm(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        // All three flags default to true, so on a fresh install the confirm, repeat and
        // lower-ringtone options read as on until a setter writes false.
        return prefs.getBoolean(EnableCallConfirm, true);
    }

    public static boolean isLowerRingtone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return prefs.getBoolean(LowerRingtone, true);
    }

    public static boolean isRepeatSpeaker(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return prefs.getBoolean(RepeatSpeaker, true);
    }

    public static void setEnableCallConfirm(Context c, boolean enabled) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(EnableCallConfirm, enabled);
        // commit writes the change to disk before returning and blocks the calling thread; each
        // setter here ends the same way.
        edit.commit();
    }

    public static void setInitialDelay(Context c, int sec) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        // Any int is stored, including 0 or negative values; the settings dialog only reaches here
        // after Integer.parseInt succeeds.
        edit.putInt(InitialDelay, sec);
        edit.commit();
    }

    public static void setLowerRingtone(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(LowerRingtone, enabled);
        edit.commit();
    }

    public static void setMsgAfter(Context c, String msg) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(MsgAfter, msg);
        edit.commit();
    }

    public static void setMsgBefore(Context c, String msg) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(MsgBefore, msg);
        edit.commit();
    }

    public static void setRepeatSpeaker(Context c, boolean enabled) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(RepeatSpeaker, enabled);
        edit.commit();
    }

    public static void setVoicePitch(Context c, int pitch) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(VoicePitch, pitch);
        edit.commit();
    }

    public static void setVoiceSpeed(Context c, int speed) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(VoiceSpeed, speed);
        edit.commit();
    }
}
