/*
 * Callbacks for the two buttons of ConfirmDialogFragment: onPositive for confirm and onDismiss2
 * for cancel.
 */
package dialog;

public interface DialogActionListener {
    void onPositive();

    void onDismiss2();
}
