/*
 * Tests that a push message sent as the RECEIVE broadcast reaches MyFirebaseMessagingService and
 * ends as exactly one posted notification carrying the message's title and body. The test does the
 * device's share of the work. It marks the process as cached, binds the service that the messaging
 * event resolves to, grants the sender permission, and sends the ordered broadcast. It then polls
 * the shadow NotificationManager until something is posted.
 */
package com.dallatra.mobilenumbertraker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushBroadcastReachesTheServiceWhichPostsTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The process is reported with IMPORTANCE_CACHED, so the app is treated as running in the
        // background when the message arrives.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));

        // The host's part: the service that the messaging event resolves to is created when bound.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(event, 0);
        // The manifest must resolve the messaging event to this service. The binder it returns is
        // registered so that binding with that intent reaches this instance.
        assertEquals(MyFirebaseMessagingService.class.getName(), info.serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, event).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(event,
                new ComponentName(app, info.serviceInfo.name), service.onBind(event));

        // The device's sender holds the permission that guards the library's receiver.
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        // The extras carry the title and body that the posted notification is later checked
        // against.
        app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "New codes").putExtra("gcm.n.body", "PIN codes updated"), null);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The library's handling may finish on another thread, so the loop idles and sleeps 50 ms
        // up to 100 times, about five seconds, and stops as soon as a notification appears.
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        assertEquals("New codes", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("PIN codes updated", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
