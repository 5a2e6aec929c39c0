package app.contacts;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * Which app notifications never flash, and the banner size the screens use.
 */
public class AlertFilter {

    /**
     * The app's own notifications never flash.
     */
    public static boolean isExcluded(Context context, String packageName) {
        return context.getPackageName().equals(packageName);
    }

    /**
     * An anchored adaptive banner as wide as the screen, in dp.
     */
    public static AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }
}
