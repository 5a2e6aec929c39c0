// Stand-in for the ads SDK's client logger: warnings under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class hh0 {
    private static final String TAG = "Ads";

    private hh0() {
    }

    /** Logs a warning. */
    public static void b(String message) {
        Log.w(TAG, message);
    }
}
