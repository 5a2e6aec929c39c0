// Stand-in for Google Mobile Ads' AdRequest: an empty ad request made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    /** Builds an AdRequest; the app sets no targeting, so there is nothing to carry. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
