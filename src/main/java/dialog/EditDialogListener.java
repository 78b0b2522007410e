/*
 * Callbacks from CommonEditDialog; it calls onDismiss only on unconfirmed closes.
 */
package dialog;

public interface EditDialogListener {
    void onDismiss();

    void onInputConfirmed(String str);
}
