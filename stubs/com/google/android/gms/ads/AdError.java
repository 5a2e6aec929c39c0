// Stand-in for Google Mobile Ads' AdError: an ad error carrying its message.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    /** code and domain are part of the real signature; nothing in the app reads them. */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
