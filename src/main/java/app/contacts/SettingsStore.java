/*
 * Wraps one SharedPreferences file, "selectionPref2", behind a lazily created shared instance with
 * typed read and write methods. Reads return fixed defaults for missing keys, and each write
 * commits synchronously.
 */
package app.contacts;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Singleton wrapper around the app's shared preferences.
 */
public class SettingsStore {
    /**
     * Created on the first getInstance call; later calls reuse it and ignore the context they
     * pass.
     */
    public static SettingsStore instance;
    private SharedPreferences myDroidPref;

    private SettingsStore(Context context){
        // MODE_MULTI_PROCESS makes Android recheck the file for changes made by other processes.
        myDroidPref = context.getSharedPreferences("selectionPref2", Context.MODE_MULTI_PROCESS);
    }

    public static SettingsStore getInstance(Context context){
        if (instance == null) instance = new SettingsStore(context);
        return instance;
    }

    public boolean readBoolean(String key){
        // Missing keys read as true, so flags default to enabled.
        return myDroidPref.getBoolean(key, true);
    }

    public int readInt(String key) {
        // Callers test for 9999 to detect an unset key.
        return myDroidPref.getInt(key, 9999);
    }

    public String readString(String key) {
        return myDroidPref.getString(key, "defaultStoreValue2");
    }

    public Set<String> readStringSet(String key) {
        return myDroidPref.getStringSet(key, null);
    }

    public void writeBoolean(String key, boolean newValue){
        SharedPreferences.Editor editPref = myDroidPref.edit();
        editPref.putBoolean(key, newValue);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editPref.commit();
    }

    public void writeInt(String key, int newValue) {
        SharedPreferences.Editor editPref = myDroidPref.edit();
        editPref.putInt(key, newValue);
        editPref.commit();
    }

    public void writeString(String key, String newValue) {
        SharedPreferences.Editor editPref = myDroidPref.edit();
        editPref.putString(key, newValue);
        editPref.commit();
    }

    public void writeStringSet(String key, Set<String> newValue) {
        SharedPreferences.Editor editPref = myDroidPref.edit();
        editPref.putStringSet(key, newValue);
        editPref.commit();
    }
}
