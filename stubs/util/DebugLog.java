// Stand-in for the ads SDK's debug log: debug messages under the tag "Ads".
package util;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "Ads";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
