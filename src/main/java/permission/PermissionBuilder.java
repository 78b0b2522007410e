package permission;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionCallback;
import permissions.ActivityRequester;
import permissions.PermissionChecker;

/**
 * A runtime permission request for an activity: asks the system for what is missing, then tells
 * the callback whether everything was granted.
 */
public final class PermissionBuilder {
    public final Activity activity;
    public final ArrayList<String> permissions;

    public PermissionBuilder(Activity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = new ArrayList<>(permissions);
    }

    /** The same as request. */
    public void e(PermissionCallback callback) {
        request(callback);
    }

    public void request(PermissionCallback callback) {
        if (PermissionChecker.isGranted(activity, permissions)) {
            callback.onDialogResult(true);
            return;
        }
        ActivityRequester.request(activity, permissions, null, new permissions.PermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                // a partial grant is followed by onDenied, which reports it
                if (allGranted) {
                    callback.onDialogResult(true);
                }
            }

            @Override
            public void onDenied(ArrayList denied, boolean never) {
                callback.onDialogResult(false);
            }
        });
    }
}
