// Stand-in for the ads SDK's client singletons: the one client utilities instance.
package ads.client;

import com.google.android.gms.internal.ads.ClientUtils;

public final class ClientSingletons {
    private static final ClientUtils UTILS = new ClientUtils();

    private ClientSingletons() {
    }

    public static ClientUtils utils() {
        return UTILS;
    }
}
