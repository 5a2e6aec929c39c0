/*
 * Handles an overlay launched without a usable parcel by logging, setting the inherited overlay
 * state to 4, and then finishing the host activity.
 */
package app.overlay;

import android.app.Activity;
import android.os.Bundle;

import util.DebugLog;

public final class OverlayActivity extends OverlayController {
    public OverlayActivity(Activity activity) {
        super(activity);
    }

    @Override
    public final void handleInvalidParcel(Bundle bundle) {
        DebugLog.log("AdOverlayParcel is null or does not contain valid overlay type.");
        overlayState = 4;
        activity.finish();
    }
}
