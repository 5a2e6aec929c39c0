// Stand-in for the ads SDK's client utilities: converting density-independent pixels to pixels.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class ClientUtils {
    /** {@code dp} in pixels for the context's display density, rounded. */
    public int dpToPixels(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
