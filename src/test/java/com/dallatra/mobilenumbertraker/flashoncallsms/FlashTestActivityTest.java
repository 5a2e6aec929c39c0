/*
 * Robolectric test of the flash test screen from start to finish. It resets the settings store
 * singleton and opens the screen from the intent the settings activity started. It then dismisses
 * the help dialog and sets both time sliders with touches, checking the shown values. Blinking is
 * started and stopped while the main looper is advanced and the flash mode is checked. Last, it
 * checks that going back stores the chosen times and finishes the activity.
 */
package com.dallatra.mobilenumbertraker.flashoncallsms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallatra.mobilenumbertraker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.contacts.SettingsActivity;
import app.contacts.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class FlashTestActivityTest {

    /**
     * Advances the paused main looper by ms and runs every task due within that span, so the blink
     * timers fire in a fixed order.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A single ACTION_DOWN at x, with y fixed at 1, is what moves the slider and updates the shown
     * time; no matching up event is sent.
     */
    private static void touch(View slider, float x) {
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
    }

    @Test
    public void slidersMediumAndBlinkingWithTimesSavedOnBack() {
        // Clearing the singleton makes getInstance build a new store, so values left by another
        // test cannot leak in.
        SettingsStore.instance = null;
        SettingsStore store = SettingsStore.getInstance(RuntimeEnvironment.getApplication());
        Camera.Parameters flash = Camera.open().getParameters();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.flashTest(null);
        FlashTestActivity test = Robolectric.buildActivity(FlashTestActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        idle(300);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.helpFlashTest));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        TextView onTime = test.findViewById(R.id.flashOnTimeDisplay);
        TextView offTime = test.findViewById(R.id.flashOffTimeDisplay);
        assertEquals("500", onTime.getText().toString());
        View onSlider = test.findViewById(R.id.seekFlashOnTime);
        touch(onSlider, 0);
        assertEquals("100", onTime.getText().toString());
        touch(onSlider, (onSlider.getWidth() - 32) * 0.305f);
        assertEquals("300", onTime.getText().toString());
        View offSlider = test.findViewById(R.id.seekFlashOffTime);
        // Touching at the full width pins the slider at its maximum, which displays as 1000.
        touch(offSlider, offSlider.getWidth());
        assertEquals("1000", offTime.getText().toString());

        test.findViewById(R.id.medium2).performClick();
        assertFalse(store.readBoolean("isMedium1_2"));
        test.findViewById(R.id.startStopFlashTest).performClick();
        // Blinking turns the flash on at once, off after the 300 ms on time, then on again 1000 ms
        // later, matching the slider values set above.
        assertEquals(Camera.Parameters.FLASH_MODE_ON, flash.getFlashMode());
        idle(300);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash.getFlashMode());
        idle(1000);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, flash.getFlashMode());
        test.findViewById(R.id.startStopFlashTest).performClick();
        // A mode value no blink step would set, so the 3000 ms idle shows that stopping left no
        // pending step that changes the mode.
        flash.setFlashMode("none");
        idle(3000);
        assertEquals("none", flash.getFlashMode());
        test.findViewById(R.id.medium1).performClick();
        test.findViewById(R.id.startStopFlashTest).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash.getFlashMode());

        test.onBackPressed();
        // The stored times are the slider values set earlier, 300 and 1000.
        assertEquals(300, store.readInt("flashOnTime2"));
        assertEquals(1000, store.readInt("flashOffTime2"));
        assertTrue(test.isFinishing());
    }
}
