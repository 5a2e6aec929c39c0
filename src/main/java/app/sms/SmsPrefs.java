/*
 * Stores the SMS options and the quick-reply template list in one SharedPreferences file. Five
 * boolean flags each default to true, with one getter and one setter per flag. The templates live
 * under numbered keys such as QuickTemplates0 and QuickTemplates1, while the bare QuickTemplates
 * key holds a boolean marking that the defaults were already written.
 */
package app.sms;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Vector;

public class SmsPrefs {
    /**
     * The file name is the class's full name plus "1", i.e. "app.sms.SmsPrefs1"; renaming or
     * moving the class points every call at a different, empty file.
     */
    private static String prefsName = SmsPrefs.class.getName() + "1";
    private static String keyVibrate = "VibrateOnSMS";
    private static String keyEnablePopup = "EnableSMSPopUP";
    private static String keyMarkRead = "MarkRead";
    private static String keyQuickTemplates = "QuickTemplates";


    private static String[] defaultTemplates() {
        return SmsTemplates.phrases;
    }

    public static String[] getQuickTemplates(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);

        // First call only: the boolean marker is committed, then the defaults are saved under the
        // numbered keys and returned. Later calls find the marker and read the stored list.
        if (!prefs.contains(keyQuickTemplates)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(keyQuickTemplates, true);
            editor.commit();
            String[] list = defaultTemplates();
            saveQuickTemplates(c, list);

            // This is the SmsTemplates array itself, not a copy.
            return list;
        }

        int i = 0;
        Vector<String> v = new Vector<>();
        // Reads QuickTemplates0, QuickTemplates1 and so on, stopping at the first key that is
        // missing or holds an empty string; a saved ["Hi", "", "Bye"] reads back as ["Hi"].
        while (true) {
            String t = prefs.getString(keyQuickTemplates + i, null);
            if (t == null || t.equals("")) {

                break;
            }
            v.add(t);
            i++;
        }

        String[] list = new String[v.size()];
        v.copyInto(list);
        return list;
    }

    public static boolean isMarkRead(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        return prefs.getBoolean(keyMarkRead, true);
    }

    public static boolean isReadContent(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        // These two keys are literals rather than constants, so each getter and its setter must
        // keep the same spelling.
        return prefs.getBoolean("ReadContent", true);
    }

    public static boolean isReadSender(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        return prefs.getBoolean("ReadSender", true);
    }

    public static boolean isEnablePopup(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        return prefs.getBoolean(keyEnablePopup, true);
    }

    public static boolean isVibrate(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        return prefs.getBoolean(keyVibrate, true);
    }


    public static void setEnablePopup(Context c, boolean value) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(keyEnablePopup, value);
        editor.commit();
    }

    public static void setMarkRead(Context c, boolean value) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(keyMarkRead, value);
        editor.commit();
    }

    public static void saveQuickTemplates(Context c, String[] templates) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();

        // Each template goes under the key with its index. No marker is written here, so
        // getQuickTemplates still seeds the defaults over this list if this runs before its first
        // call.
        for (int i = 0; i < templates.length; i++) {
            editor.putString(keyQuickTemplates + i, templates[i]);
        }
        // Removing the key just past the end makes the read loop stop there when a shorter list
        // replaces a longer one. Saving 3 over 5 removes QuickTemplates3, and QuickTemplates4
        // stays stored but is never reached. An empty array removes QuickTemplates0 and reads back
        // as empty.
        editor.remove(keyQuickTemplates + templates.length);
        editor.commit();
    }

    public static void setReadContent(Context c, boolean value) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ReadContent", value);
        editor.commit();
    }

    public static void setReadSender(Context c, boolean value) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ReadSender", value);
        editor.commit();
    }

    public static void setVibrate(Context c, boolean vibrate) {
        SharedPreferences prefs = c.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(keyVibrate, vibrate);
        editor.commit();
    }

}
