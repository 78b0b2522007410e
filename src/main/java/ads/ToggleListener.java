package ads;

import java.util.ArrayList;

import permissions.PermissionCallback;

/**
 * Told when the automatic device pop-up switch changes. Asked as a permission callback, it turns
 * the switch on once every permission is granted; a denial leaves the switch as it is.
 */
public interface ToggleListener extends PermissionCallback {
    void onAutoPopupChanged(boolean checked);

    @Override
    default void onGranted(boolean allGranted) {
        onAutoPopupChanged(allGranted);
    }

    @Override
    default void onDenied(ArrayList denied, boolean never) {
    }
}
