// Stand-in for the ads SDK's client flags: the value of each flag. No server configuration
// reaches this stand-in, so every flag has its default.
package ads.client;

import com.google.android.gms.internal.ads.Flag;

public final class ClientFlags {
    private static final ClientFlags INSTANCE = new ClientFlags();

    private ClientFlags() {
    }

    public static ClientFlags instance() {
        return INSTANCE;
    }

    /** The flag's value (Long, Boolean or String, as its default). */
    public Object get(Flag flag) {
        return flag.defaultValue;
    }
}
