/*
 * Two callbacks that DialogButtonListener calls after a MessageDialogFragment button click
 * dismisses the dialog.
 */
package app.dialog;

public interface ActionListener {
    void onDismiss2();

    void onConfirm();
}
