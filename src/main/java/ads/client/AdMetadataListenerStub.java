/*
 * Sends metadata-change notifications across a binder as transaction 1 under the metadata-listener
 * interface token.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class AdMetadataListenerStub extends BaseProxy implements AdMetadataListener {
    /**
     * Package-private, so only code in ads.client wraps a binder this way.
     */
    AdMetadataListenerStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        transactAndReadException(1, obtainAndWriteInterfaceToken());
    }
}
