/*
 * Robolectric tests for the overlay pieces on a plain host Activity: OverlayActivity's handling of
 * a bad parcel and OverlayCloseButton's tap reporting, visibility, layout and icon choice. The
 * icon test switches the close-button style flag by reflection before each button is built and
 * restores the default afterwards.
 */
package app.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import ads.client.ClientSingletons;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    /**
     * JUnit makes a new test object per method, so each test gets its own set-up host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void invalidParcelFinishesTheActivity() {
        OverlayActivity overlay = new OverlayActivity(activity);
        overlay.handleInvalidParcel(null);
        // A bad parcel leaves overlay state 4 and finishes the host.
        assertEquals(4, overlay.overlayState);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonReportsTapsShowsHidesAndHoldsPaddedIcon() {
        int[] taps = {0};
        // A one-element array lets the lambda count taps; both the wrapper and the inner icon
        // report to it.
        OverlayCloseButton button = new OverlayCloseButton(activity, new CloseButtonConfig(32, 4, 4, 4), () -> taps[0]++);
        ImageButton icon = (ImageButton) button.getChildAt(0);
        button.performClick();
        icon.performClick();
        assertEquals(2, taps[0]);

        // Visibility is applied to the inner icon, not the wrapper.
        button.setCloseButtonVisible(false);
        assertEquals(View.GONE, icon.getVisibility());
        button.setCloseButtonVisible(true);
        assertEquals(View.VISIBLE, icon.getVisibility());

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(ClientSingletons.utils().dpToPixels(activity, 40), params.width);
        assertEquals(ClientSingletons.utils().dpToPixels(activity, 36), params.height);
        assertEquals(0, icon.getPaddingTop());
        assertEquals(ClientSingletons.utils().dpToPixels(activity, 4), icon.getPaddingBottom());

        // A null listener must not throw on click.
        new OverlayCloseButton(activity, new CloseButtonConfig(32, 4, 4, 4), null).performClick();
    }

    @Test
    public void iconFollowsTheStyleFlag() throws Exception {
        // The flag's default value is rewritten in place, so the finally block resets it to
        // "default" for later tests.
        Field style = Flag.class.getField("defaultValue");
        style.setAccessible(true);
        try {
            assertEquals(android.R.drawable.btn_dialog, resId(iconFor(style, "default")));
            ImageView white = iconFor(style, "white");
            assertEquals(ImageView.ScaleType.CENTER, white.getScaleType());
            assertEquals(res.CloseIcons.white, resId(white));
            assertEquals(res.CloseIcons.black, resId(iconFor(style, "black")));
        } finally {
            style.set(Flags.CLOSE_BUTTON_STYLE, "default");
        }
    }

    /**
     * The flag is read when the button is constructed, so it is set first.
     */
    private ImageView iconFor(Field style, String flag) throws Exception {
        style.set(Flags.CLOSE_BUTTON_STYLE, flag);
        return (ImageView) new OverlayCloseButton(activity, new CloseButtonConfig(32, 4, 4, 4), null).getChildAt(0);
    }

    private static int resId(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
