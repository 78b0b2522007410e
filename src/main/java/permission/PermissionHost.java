package permission;

import android.app.Activity;

/** The screen a permission request runs from and reports back to. */
public final class PermissionHost {
    public final Activity activity;

    public PermissionHost(Activity activity) {
        this.activity = activity;
    }
}
