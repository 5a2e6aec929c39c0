// Stand-in for the ads SDK's future callback: told the outcome of an asynchronous task.
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    /** The task failed. */
    void onFailure(Throwable th);

    /** The task succeeded with this result. */
    void onSuccess(Object result);
}
