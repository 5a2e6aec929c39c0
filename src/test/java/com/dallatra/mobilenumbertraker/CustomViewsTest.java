/*
 * Renders custom views with Robolectric's native graphics, so sizes and pixels are real, and
 * checks them through the screens that use them. One test reaches SmsSettingsActivity from
 * HomeActivity. It checks that the root keeps the header on top, the footer at the bottom and the
 * middle filling the gap, that the card paints its card color, and that the page dots follow the
 * pager. The other test drives SeekBaarCustom with made-up touches and reads the value shown in a
 * text view.
 */
package com.dallatra.mobilenumbertraker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.sms.HomeActivity;
import app.sms.SmsSettingsActivity;
import com.dallatra.mobilenumbertraker.callernamespeaker.CNSBackgroundLinearLayout;
import com.dallatra.mobilenumbertraker.flashoncallsms.FlashTestActivity;
import com.dallatra.mobilenumbertraker.flashoncallsms.SeekBaarCustom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {

    static Bitmap draw(View view) {
        // Uses the view's laid-out size, so the view must already be measured and laid out,
        // because a zero width or height cannot make a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void settingsScreenLaysOutHeaderFooterMiddleCardAndDots() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnSms).performClick();
        Intent next;
        // Skips started intents that have no component and stops at the first explicit one.
        do next = shadowOf(home).getNextStartedActivity(); while (next.getComponent() == null);
        assertEquals(SmsSettingsActivity.class.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(SmsSettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The root's children come in the order header, footer, middle, so index 2 is the middle.
        View header = root.getChildAt(0), footer = root.getChildAt(1), middle = root.getChildAt(2);
        // The footer must end at the root's bottom, capped at 95% of the screen height. For
        // example, a 1000 px screen caps it at 950, and a root ending at 900 stays at 900.
        int bottom = Math.min(root.getBottom(), (int) (.95f * activity.getResources().getDisplayMetrics().heightPixels));
        assertTrue(footer.getHeight() > 0);
        assertEquals(0, header.getTop());
        assertEquals(bottom, footer.getBottom());
        assertEquals(header.getHeight(), middle.getTop());
        assertEquals(footer.getTop(), middle.getBottom());
        // Laying the root out again from 40 to 340 makes it 300 tall. The footer's bottom, in the
        // root's own coordinates, follows to 300, and the middle still ends where the footer
        // starts.
        root.layout(0, 40, root.getWidth(), 340);
        assertEquals(300, footer.getBottom());
        assertEquals(footer.getTop(), middle.getBottom());

        View card = ((ViewGroup) ((ViewGroup) middle).getChildAt(0)).getChildAt(0);
        assertTrue(card instanceof CNSBackgroundLinearLayout);
        // Samples a pixel 4 px in from the left edge, halfway down the card.
        assertEquals(activity.getColor(R.color.card), draw(card).getPixel(4, card.getHeight() / 2));

        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.llForPager)).getChildAt(0);
        AddDotsView dots = activity.findViewById(R.id.addDotsView1);
        pager.setCurrentItem(2);
        assertEquals(2, dots.getCurrentPage());
        Bitmap drawn = draw(dots);
        // d is the dot diameter and step is the gap between dot centers, so the samples sit at
        // d/2, d/2+step and d/2+2*step. For example, height 20 and width 100 give step 40 and
        // centers 10, 50 and 90.
        int d = dots.getHeight(), step = (dots.getWidth() - d) / 2;
        int empty = drawn.getPixel(d / 2, d / 2);
        assertEquals(empty, drawn.getPixel(d / 2 + step, d / 2));
        // The first dot sets the unselected look. The second matches it, and the third, page 2,
        // must differ.
        assertNotEquals(empty, drawn.getPixel(d / 2 + 2 * step, d / 2));
    }

    @Test
    public void sliderTouchMovesTheValueAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(FlashTestActivity.class).setup().get();
        // Idling for a second lets the posted layout work run, so the slider has its real width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SeekBaarCustom slider = activity.findViewById(R.id.seekFlashOnTime);
        TextView shown = activity.findViewById(R.id.flashOnTimeDisplay);
        float range = slider.getWidth() - slider.getHeight(); // the thumb is square
        // A touch three-eighths of the way along the thumb's travel must show 370.
        touch(slider, MotionEvent.ACTION_DOWN, range * 0.375f);
        assertEquals("370", shown.getText().toString());
        // A touch past the right edge pins the value at its top, 1000.
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() + 50);
        assertEquals("1000", shown.getText().toString());
        // Lifting the finger at x 0 does not move the value.
        touch(slider, MotionEvent.ACTION_UP, 0);
        assertEquals("1000", shown.getText().toString());
    }

    /**
     * Dispatches the event straight to onTouchEvent at height 5, asserts the view consumed it, and
     * then recycles the event.
     */
    static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 5, 0);
        assertTrue(view.onTouchEvent(event));
        event.recycle();
    }
}
