// Stand-in for the ads SDK's future callback: told the outcome of an asynchronous task.
package com.google.android.gms.internal.ads;

public interface xg3 {
    /** The task failed. */
    void a(Throwable th);

    /** The task succeeded with this result. */
    void b(Object result);
}
