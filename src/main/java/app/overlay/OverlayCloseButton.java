/*
 * Builds a frame around a padded image button that reports taps to a listener, can fade the button
 * in, and picks its icon from a style flag. The constructor sets the icon, padding and size before
 * adding the button, and it starts the fade only when the duration flag is positive.
 * setCloseButtonVisible later shows or hides the button and stops any running fade. The frame and
 * the button both send clicks to the same onClick, so a tap on the padded frame area also counts
 * as a close.
 */
package app.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import ads.client.ClientFlags;
import ads.client.ClientSingletons;
import com.google.android.gms.internal.ads.ClientLog;
import com.google.android.gms.internal.ads.Flags;
import res.CloseIcons;

public final class OverlayCloseButton extends FrameLayout implements View.OnClickListener {
    private final CloseButtonListener listener;
    private final ImageButton closeButton;


    public OverlayCloseButton(Context context, CloseButtonConfig config, CloseButtonListener listener) {
        super(context);
        this.listener = listener;
        this.setOnClickListener(this);

        this.closeButton = new ImageButton(context);
        this.updateCloseButtonImage();
        this.closeButton.setBackgroundColor(Color.TRANSPARENT);
        this.closeButton.setOnClickListener(this);

        // Top padding is fixed at zero, while left, right and bottom padding come from the config
        // in dp and go through dpToPixels.
        int leftPadding = ClientSingletons.utils().dpToPixels(context, config.paddingLeft);
        int topPadding = ClientSingletons.utils().dpToPixels(context, 0);
        int rightPadding = ClientSingletons.utils().dpToPixels(context, config.paddingRight);
        int bottomPadding = ClientSingletons.utils().dpToPixels(context, config.paddingBottom);

        this.closeButton.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        this.closeButton.setContentDescription("Interstitial close button");

        // The button box adds its padding to the icon size: with size 32, left and right padding 8
        // and bottom padding 4, the box is 48 by 36 dp before conversion.
        int buttonWidth = ClientSingletons.utils().dpToPixels(context, config.size + config.paddingLeft + config.paddingRight);
        int buttonHeight = ClientSingletons.utils().dpToPixels(context, config.size + config.paddingBottom);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(buttonWidth, buttonHeight, Gravity.CENTER);

        this.addView(this.closeButton, params);

        // Handle animation
        long duration = (Long) ClientFlags.instance().get(Flags.CLOSE_BUTTON_FADE_IN_MS);

        // A zero or negative duration skips the fade, so the button keeps its default alpha.
        if (duration > 0L) {
            // The fade listener is attached only when its own flag is set; otherwise the animation
            // runs with no listener.
            CloseButtonFadeInListener animationListener = ((Boolean) ClientFlags.instance().get(Flags.CLOSE_BUTTON_FADE_IN_LISTENER)).booleanValue() ? new CloseButtonFadeInListener(this) : null;
            this.closeButton.setAlpha(0.0F);
            this.closeButton.animate().alpha(1.0F).setDuration(duration).setListener(animationListener);
        }
    }

    public void setCloseButtonVisible(boolean visible) {
        if (!visible) {
            this.closeButton.setVisibility(View.GONE);

            // Cancelling happens only while the fade flag is positive, which is the case in which
            // the constructor started an animation.
            if ((Long) ClientFlags.instance().get(Flags.CLOSE_BUTTON_FADE_IN_MS) > 0L) {
                this.closeButton.animate().cancel();
                this.closeButton.clearAnimation();
            }
        } else {
            this.closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // With a null listener, every tap does nothing.
        if (this.listener != null) {
            this.listener.onCloseClicked();
        }
    }

    /**
     * Uses the platform dialog icon unless the OS check passes and the style is neither empty nor
     * "default"; in that case "white" or "black" selects a bundled icon.
     */
    private void updateCloseButtonImage() {
        String closeButtonStyle = (String) ClientFlags.instance().get(Flags.CLOSE_BUTTON_STYLE);

        boolean hasImageSupport = platform.OsVersion.isSupported();
        boolean hasValidStyle = !TextUtils.isEmpty(closeButtonStyle) && !"default".equals(closeButtonStyle);

        if (!hasImageSupport || !hasValidStyle) {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources resources = sdk.AdServices.runtime().getResources();
            if (resources != null) {
                Drawable buttonDrawable = null;
                // Any other style value leaves the drawable null, and a missing resource is logged
                // and caught, so both cases reach the fallback below.
                try {
                    if ("white".equals(closeButtonStyle)) {
                        buttonDrawable = resources.getDrawable(CloseIcons.white);
                    } else if ("black".equals(closeButtonStyle)) {
                        buttonDrawable = resources.getDrawable(CloseIcons.black);
                    }
                } catch (Resources.NotFoundException e) {
                    ClientLog.warn("Close button resource not found, falling back to default.");
                }

                if (buttonDrawable == null) {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    this.closeButton.setImageDrawable(buttonDrawable);
                    // Unscaled centering is applied only to the bundled icons, not to the fallback
                    // image.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }
    }
}
