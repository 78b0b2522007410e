package permissions;

import java.util.List;

/** Intercepts a permission request; its static helpers report the outcome to the callback. */
public interface PermissionRequest {
    static void notifyGranted(List granted, boolean allGranted, PermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(allGranted);
        }
    }

    static void notifyDenied(List granted, java.util.ArrayList denied, boolean never, PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(false);
        }
    }
}
