// Stand-in for the User Messaging Platform's ConsentInformation: a consent update always succeeds (on the main looper), after which ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    /** Set once an update has succeeded; read from the main thread only. */
    private boolean canRequestAds;

    ConsentInformation() {
    }

    /** There is no network and no consent to gather: the update succeeds. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            final OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                canRequestAds = true;
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
            }
        });
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(FormError formError);
    }
}
