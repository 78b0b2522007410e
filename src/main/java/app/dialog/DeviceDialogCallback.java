/*
 * Declares a dismissal notification and a result callback that carries one string.
 */
package app.dialog;

public interface DeviceDialogCallback {
    public abstract void onDismiss2();

    public abstract void onResult(String str);
}
