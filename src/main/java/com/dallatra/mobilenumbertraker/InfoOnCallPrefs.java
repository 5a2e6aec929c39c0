package com.dallatra.mobilenumbertraker;

import android.content.Context;
import android.content.SharedPreferences;

import app.sms.CallStateService;
import app.sms.CallerNamePrefs;
import app.util.ServiceLauncher;

/**
 * Static settings of the info-on-call screen, kept in the preferences file named by PREFS_NAME.
 */
public class InfoOnCallPrefs {
    private static final String PREFS_NAME = "InfoOnCall";
    private static final String ToggleEnabled = "ToggleEnabled";
    private static final String Duration = "Duration";
    private static final String ToastPosition = "ToastPosition";

    /**
     * Defaults to true, like the switches of CallerNamePrefs.
     */
    public static boolean isToggleEnabled(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return prefs.getBoolean(ToggleEnabled, true);
    }

    /**
     * Stores the switch. On, it starts CallStateService so that calls are watched; off, it stops
     * the service only when the caller-name speaker does not need it either.
     */
    public static void setToggleEnabled(Context c, boolean enabled) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(ToggleEnabled, enabled);
        edit.commit();

        if (enabled) {
            ServiceLauncher.startService(c.getApplicationContext(), CallStateService.class);
        } else if (!CallerNamePrefs.isEnableCallConfirm(c)) {
            ServiceLauncher.stopService(c.getApplicationContext(), CallStateService.class);
        }
    }

    /**
     * How long the info-on-call screen stays, in seconds. Defaults to 10.
     */
    public static int getDuration(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return prefs.getInt(Duration, 10);
    }

    public static void setDuration(Context c, int seconds) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(Duration, seconds);
        edit.commit();
    }

    /**
     * 0 top, 1 centre, 2 bottom, as InfoOnCallActivity places its box. Defaults to 1.
     */
    public static int getToastPosition(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return prefs.getInt(ToastPosition, 1);
    }

    public static void setToastPosition(Context c, int position) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(ToastPosition, position);
        edit.commit();
    }
}
