package permissions;

import java.util.ArrayList;

/** Outcome of a runtime permission request. */
public interface PermissionCallback {
    /** allGranted is false when only part of the request was granted. */
    void onGranted(boolean allGranted);

    /** never is true when the user chose not to be asked again for every denied permission. */
    void onDenied(ArrayList denied, boolean never);
}
