// Stand-in for the ads SDK's flag table: the flags of the interstitial close button.
package com.google.android.gms.internal.ads;

public final class Flags {
    /** Close button style: "white" or "black" picks an icon; empty or "default" the platform one. */
    public static final Flag CLOSE_BUTTON_STYLE = new Flag("close_button_style", "default");
    /** Close button fade-in in milliseconds; zero or less shows it at once. */
    public static final Flag CLOSE_BUTTON_FADE_IN_MS = new Flag("close_button_fade_in_ms", 0L);
    /** Whether the fade-in gets its end listener (CloseButtonFadeInListener). */
    public static final Flag CLOSE_BUTTON_FADE_IN_LISTENER = new Flag("close_button_fade_in_listener", false);

    private Flags() {
    }
}
