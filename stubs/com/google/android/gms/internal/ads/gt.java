// Stand-in for the ads SDK's flag table: the flags of the interstitial close button.
package com.google.android.gms.internal.ads;

public final class gt {
    /** Close button style: "white" or "black" picks an icon; empty or "default" the platform one. */
    public static final xs a1 = new xs("close_button_style", "default");
    /** Close button fade-in in milliseconds; zero or less shows it at once. */
    public static final xs b1 = new xs("close_button_fade_in_ms", 0L);
    /** Whether the fade-in gets its end listener (CloseButtonFadeInListener). */
    public static final xs c1 = new xs("close_button_fade_in_listener", false);

    private gt() {
    }
}
