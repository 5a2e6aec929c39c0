// Stand-in for the ads SDK's close button fade-in listener: when the fade ends, finished or cut
// short, the icon is left fully opaque, so a button shown again is never half transparent.
package app.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CloseButtonFadeInListener extends AnimatorListenerAdapter {
    private final OverlayCloseButton button;

    public CloseButtonFadeInListener(OverlayCloseButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (int i = 0; i < button.getChildCount(); i++) {
            button.getChildAt(i).setAlpha(1.0F);
        }
    }
}
