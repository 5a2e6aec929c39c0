/*
 * Tests the app's start as the launcher runs it. The application must be MyApplication, and the
 * splash shows a LoadingView. The splash then starts MainMenuActivity after more than 1.0 s and
 * within 1.6 s. Sending the menu to the background and back makes AppOpenAdManager show its ad.
 * The lifecycle provider is set up first so the process lifecycle is tracking activities before
 * any of them start.
 */
package com.dallatra.mobilenumbertraker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMenuAndAppOpenAdIsOfferedOnForeground() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // This provider starts the process lifecycle, whose ON_START after a return to the
        // foreground is what offers the ad.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        LinearLayout holder = splash.get().findViewById(R.id.llLoadingViewStart);
        assertTrue(holder.getChildAt(0) instanceof LoadingView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Nothing may be started by 1000 ms, but by 1600 ms the menu must be, which bounds the
        // splash's delay.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class, next);
        // The splash is stopped before the menu comes up, so one activity is started at a time as
        // in a real switch.
        splash.pause().stop();
        menu.setup();
        shadowOf(Looper.getMainLooper()).idle();

        // To the background and back: the process lifecycle's ON_START offers the loaded ad.
        menu.pause().stop();
        // A second of idling after the stop lets the process lifecycle's delayed stop event fire,
        // so the return counts as coming back to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing the log ensures the match below can only come from the return.
        ShadowLog.clear();
        menu.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .anyMatch(l -> l.msg.equals("onAdShowedFullScreenContent.")));
    }
}
