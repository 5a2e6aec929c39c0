// Stand-in for the ads SDK's ad click listener interface
// (com.google.android.gms.ads.internal.client.IAdClickListener): told when the ad is clicked.
package ads.client;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
    void onAdClicked();
}
