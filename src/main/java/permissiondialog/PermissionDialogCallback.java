package permissiondialog;

/** Answers of a permission explanation dialog. */
public interface PermissionDialogCallback {
    void onConfirm();

    void onCancel();
}
