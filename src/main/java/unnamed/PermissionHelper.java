/*
 * Checks runtime permissions for an Activity and asks for them only when at least one is not
 * granted. The return value says whether every permission was already granted. The user's answer
 * arrives later through the Activity's permission-result callback, tagged with requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public class PermissionHelper {
    /**
     * Requests permissions to be granted to this application.
     */
    public static boolean checkAndRequestPermissionList(Activity activity, int requestCode, List<PermissionEntry> permissions) {
        int length = permissions.size();
        String[] permissionList = new String[length];
        for (int index = 0; index < length; index++) {
            // Names are copied in list order, so the request lists them in the same order.
            permissionList[index] = permissions.get(index).name;
        }
        return checkAndRequestPermissions(activity, requestCode, permissionList);
    }

    /**
     * Requests permissions to be granted to this application.
     */
    public static boolean checkAndRequestPermissions(Activity activity, int requestCode, String[] permissions) {
        boolean permissionsGranted = true;
        for (String permission : permissions) {
            // &= checks every permission without stopping early; an empty array leaves the result
            // true and nothing is requested.
            permissionsGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }

        if (!permissionsGranted) {
            // The whole array is requested, including permissions already granted.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        return permissionsGranted;
    }
}
