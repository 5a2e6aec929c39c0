/*
 * Receives binder calls for the ad-click listener interface and turns them into onAdClicked calls
 * that a subclass implements.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.InterfaceStub;

public abstract class AdClickListenerStub extends InterfaceStub implements AdClickListener {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    // Transaction code 1 is the click callback
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            // Returning false reports any other code as unhandled.
            return false;
        }
        onAdClicked();
        // Success is written to the reply only after onAdClicked returns without throwing.
        reply.writeNoException();
        return true;
    }
}
