// Stand-in for Google Mobile Ads' LoadAdError: the error given to a load callback when a load fails.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
