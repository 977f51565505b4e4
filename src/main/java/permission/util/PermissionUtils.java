package permission.util;

import android.content.pm.PackageManager;

/**
 * Reading of a permission request's result.
 */
public class PermissionUtils {

    /** True when the request returned results and every one of them is a grant. */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
