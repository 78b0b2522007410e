package permission;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import permissions.ActivityRequester;
import permissions.PermissionCallback;
import permissions.PermissionChecker;

/** A runtime permission request for an activity: asks for what is missing, then reports. */
public final class PermissionBuilder {
    public final Activity activity;
    public final ArrayList<String> permissions;

    public PermissionBuilder(Activity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = new ArrayList<>(permissions);
    }

    public void request(PermissionCallback callback) {
        if (PermissionChecker.isGranted(activity, permissions)) {
            callback.onGranted(true);
            return;
        }
        ActivityRequester.request(activity, permissions, null, callback);
    }
}
