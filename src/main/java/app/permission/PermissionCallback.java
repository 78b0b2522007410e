package app.permission;

/** Result of a runtime-permission request: granted is true when every permission was given. */
public interface PermissionCallback {
    void onDialogResult(boolean granted);
}
