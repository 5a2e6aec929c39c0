package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.dl;

public abstract class AdClickListenerStub extends dl implements AdClickListener {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    // Transaction code 1 is the click callback
    @Override
    protected final boolean x5(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            // Other codes return false, reporting the transaction as not handled here.
            return false;
        }
        onAdClicked();
        // This runs only after onAdClicked returns normally.
        reply.writeNoException();
        return true;
    }
}
