// Stand-in for the User Messaging Platform's ConsentForm: only its dismissed listener, as no form is ever shown here.
package com.google.android.ump;

public interface ConsentForm {

    /** Told when the form is closed; formError is null when there was no error. */
    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
