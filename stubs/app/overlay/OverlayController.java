// Stand-in for the ads SDK's overlay controller: runs an ad overlay inside its host activity.
package app.overlay;

import android.app.Activity;
import android.os.Bundle;

public abstract class OverlayController {
    protected final Activity activity;
    /** The overlay's state; 0 at start, 4 once it gave up on an invalid parcel. */
    protected int overlayState;

    public OverlayController(Activity activity) {
        this.activity = activity;
    }

    /** Called when the overlay parcel is missing or names no valid overlay type. */
    public abstract void handleInvalidParcel(Bundle bundle);
}
