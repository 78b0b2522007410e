package app.tasks;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.permission.PermissionCallback;

/**
 * Headless fragment that asks the system for runtime permissions (requestNow) and tells callback
 * whether all were granted; cancelRequest ends the request as refused. It removes itself when done.
 */
public final class PermissionRequestFragment extends Fragment {
    public static final int REQUEST_CODE = 0x5A1;
    public PermissionCallback callback;

    @SuppressWarnings("deprecation")
    public void requestNow(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    public void cancelRequest() {
        finish(false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        finish(granted);
    }

    private void finish(boolean granted) {
        PermissionCallback target = callback;
        callback = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (target != null) {
            target.onDialogResult(granted);
        }
    }
}
