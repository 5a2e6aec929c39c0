// Stand-in for the ads SDK's flag: a named setting with its default value (read through
// ads.client.ClientFlags).
package com.google.android.gms.internal.ads;

public final class Flag {
    public final String key;
    public final Object defaultValue;

    Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
