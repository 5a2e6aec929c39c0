// Stand-in for the ads SDK's client logger: warnings under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ClientLog {
    private static final String TAG = "Ads";

    private ClientLog() {
    }

    /** Logs a warning. */
    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
