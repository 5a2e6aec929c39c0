// Stand-in for the ads SDK's exception reporter: failures are logged under the tag "Ads" with
// the place they came from.
package m2;

import android.util.Log;

public final class ExceptionReporter {
    private static final String TAG = "Ads";
    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    private ExceptionReporter() {
    }

    public static ExceptionReporter instance() {
        return INSTANCE;
    }

    /** Reports a failure that happened at {@code where}. */
    public void report(Throwable th, String where) {
        Log.w(TAG, "Exception in " + where, th);
    }
}
