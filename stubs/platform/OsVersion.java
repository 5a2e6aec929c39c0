// Stand-in for the ads SDK's OS version check: whether the device's Android version is one the
// custom close icons are used on (Build.VERSION.SDK_INT, API 21 Lollipop and later).
package platform;

import android.os.Build;

public final class OsVersion {
    private OsVersion() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
