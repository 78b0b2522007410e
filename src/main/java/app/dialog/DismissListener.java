/*
 * Single-callback listener type that IconDialogFragment holds in its listener field.
 */
package app.dialog;

public interface DismissListener {
    void onDismiss();
}
