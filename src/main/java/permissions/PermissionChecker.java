package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.List;

/** Whether permissions are granted, special permissions (storage manager, overlay) included. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, List permissions) {
        for (Object permission : permissions) {
            if (!isGranted(context, (String) permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            return Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager();
        }
        if (PermissionUtils.equalsPermission(permission, "android.permission.SYSTEM_ALERT_WINDOW")) {
            return Settings.canDrawOverlays(context);
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
