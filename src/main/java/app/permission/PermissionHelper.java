package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions, showing a short message with the request.
 */
public class PermissionHelper {

    /**
     * The request code passed to the system. The answer arrives in the activity's
     * onRequestPermissionsResult, which may ignore it.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * Shows the message and asks for those of the permissions that are not granted yet.
     */
    public static void requestPermissions(Activity activity, String[] permissions, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        String[] missing = missingPermissions(activity, permissions);
        if (missing.length > 0) {
            ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE);
        }
    }

    /**
     * Like requestPermissions, but does nothing, not even the message, when all are granted.
     */
    public static void checkPermissions(Activity activity, String[] permissions, String message) {
        if (missingPermissions(activity, permissions).length > 0) {
            requestPermissions(activity, permissions, message);
        }
    }

    private static String[] missingPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
