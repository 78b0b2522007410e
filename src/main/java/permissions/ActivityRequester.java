package permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for runtime permissions from an activity through a headless fragment, then
 * reports granted and denied permissions to the callback and removes itself.
 */
public final class ActivityRequester extends Fragment {
    private static final int REQUEST_CODE = 1024;
    private ArrayList<String> permissions;
    private PermissionCallback callback;
    private boolean requested;

    public static void request(Activity activity, List permissions, PermissionRequest interceptor, PermissionCallback callback) {
        ActivityRequester fragment = new ActivityRequester();
        fragment.permissions = new ArrayList<String>(permissions);
        fragment.callback = callback;
        fragment.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!requested) {
            requested = true;
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        }
        if (names.length == 0) {
            denied.addAll(permissions);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (denied.isEmpty()) {
            PermissionRequest.notifyGranted(granted, true, callback);
            return;
        }
        boolean never = activity != null && names.length > 0;
        for (String permission : denied) {
            if (activity == null || activity.shouldShowRequestPermissionRationale(permission)) {
                never = false;
            }
        }
        PermissionRequest.notifyDenied(granted, denied, never, callback);
    }
}
