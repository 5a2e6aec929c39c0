// Stand-in for the ads SDK's ad metadata listener interface
// (com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener).
package ads.client;

import android.os.IInterface;

public interface AdMetadataListener extends IInterface {
    void onAdMetadataChanged();
}
