// Stand-in for the ads SDK's exception reporter: failures are logged under the tag "Ads" with
// the place they came from.
package m2;

import android.util.Log;

public final class t_2 {
    private static final String TAG = "Ads";
    private static final t_2 INSTANCE = new t_2();

    private t_2() {
    }

    public static t_2 q() {
        return INSTANCE;
    }

    /** Reports a failure that happened at {@code where}. */
    public void w(Throwable th, String where) {
        Log.w(TAG, "Exception in " + where, th);
    }
}
