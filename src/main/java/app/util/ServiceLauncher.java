package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import java.util.List;

/**
 * Static helpers to start, stop and look for the app's services, and to convert dp to pixels.
 */
public class ServiceLauncher {

    public static void startService(Context context, Class<?> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }

    public static void stopService(Context context, Class<?> serviceClass) {
        context.stopService(new Intent(context, serviceClass));
    }

    /**
     * True when a service with this fully qualified class name is among the running services.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (className.equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rounded to the nearest pixel, e.g. 3.5dp is 7 pixels at density 2.
     */
    public static int dpToPixels(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
