// Stand-in for Google Mobile Ads' AdListener: the banner callback, told when an AdView has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called on the main thread once the banner has loaded. */
    public void onAdLoaded() {
    }
}
