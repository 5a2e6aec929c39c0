// Stand-in for the ads SDK's client singletons: the one client utilities instance.
package ads.client;

import com.google.android.gms.internal.ads.ah0;

public final class ClientSingletons {
    private static final ah0 UTILS = new ah0();

    private ClientSingletons() {
    }

    public static ah0 utils() {
        return UTILS;
    }
}
