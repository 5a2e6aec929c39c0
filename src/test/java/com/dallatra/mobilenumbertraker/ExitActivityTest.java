/*
 * Opens ExitActivity the way the main menu's back press launches it, and checks its four promo
 * images, their store links, and the result code it returns for exit and cancel. The shown promos
 * change from one opening to the next, so the second test opens the screen five times and compares
 * the first image each time. Helpers read the drawable resource behind a promo image and the data
 * URI of the activity a tap starts.
 */
package com.dallatra.mobilenumbertraker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * The four promo views in slot order, indexed by image and tapAd.
     */
    private static final int[] AD_VIEWS = {R.id.imageViewAdOne, R.id.imageViewAdTwo,
            R.id.imageViewAdThree, R.id.imageViewAdFour};

    /** Opens the exit screen the way the main menu's back does; frames come only as time passes. */
    private static ExitActivity open() {
        ShadowChoreographer.setPaused(true);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class)).setup().get();
        menu.onBackPressed();
        // Back starts ExitActivity for a result, and its recorded intent is reused to build the
        // screen.
        Intent exit = shadowOf(menu).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
    }

    private static int image(ExitActivity exit, int i) {
        ImageView view = exit.findViewById(AD_VIEWS[i]);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String tapAd(ExitActivity exit, int i) {
        exit.findViewById(AD_VIEWS[i]).performClick();
        // Returns the data URI of the activity the tap started, which is the promo's store link.
        return shadowOf(exit).getNextStartedActivity().getDataString();
    }

    @Test
    public void showsFourPromosOpensTheirStorePagesAndReturnsExitOrCancel() {
        ExitActivity exit = open();
        int[] shown = new int[4];
        for (int i = 0; i < 4; i++) shown[i] = image(exit, i);
        assertArrayEquals(new int[] {R.drawable.ad_calculator, R.drawable.ad_color_strip,
                R.drawable.ad_pengben, R.drawable.ad_photo_back}, shown);
        assertEquals("market://details?id=com.example.powerfulcalculatorunitconvertor", tapAd(exit, 0));
        assertEquals("market://details?id=com.example.photobackground", tapAd(exit, 3));
        // With checking on, starting an activity that nothing resolves fails, so the second
        // promo's tap finds no store and shows the toast. Checking is turned off again afterwards.
        shadowOf(exit.getApplication()).checkActivities(true);
        exit.findViewById(AD_VIEWS[1]).performClick();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
        shadowOf(exit.getApplication()).checkActivities(false);

        exit.findViewById(R.id.imageViewExit).performClick();
        assertEquals(ExitActivity.RESULT_EXIT, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());
        // The first screen is already finishing, so cancel needs a fresh one.
        exit = open();
        exit.findViewById(R.id.imageViewCancel).performClick();
        assertEquals(ExitActivity.RESULT_CANCEL, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void promoWindowStepsByTwoAndWrapsAfterTheLastFour() {
        int[] firsts = new int[5];
        // Each opening is a new activity, yet the first image changes, so the promo position is
        // kept across openings.
        for (int n = 0; n < 5; n++) {
            ExitActivity exit = open();
            firsts[n] = image(exit, 0);
            if (n == 2) {
                assertEquals(R.drawable.ad_photo_back, image(exit, 3));
                assertEquals("market://details?id=com.example.photobackground", tapAd(exit, 3));
            }
        }
        // The first image goes calculator, pengben, analog clock, pencil sketch, and back to
        // calculator on the fifth opening.
        assertArrayEquals(new int[] {R.drawable.ad_calculator, R.drawable.ad_pengben,
                R.drawable.ad_analog_clock, R.drawable.ad_pencil_sketch, R.drawable.ad_calculator}, firsts);
    }
}
