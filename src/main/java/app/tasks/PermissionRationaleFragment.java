package app.tasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.permission.PermissionCallback;
import permissiondialog.PermissionDialogCallback;

/**
 * Explains why permissions are needed before asking for them: confirming the dialog tells
 * listener onConfirm (which asks for them through requestNow), refusing it tells onCancel (which
 * ends the request through cancelRequest). callback learns whether all were granted.
 */
public final class PermissionRationaleFragment extends DialogFragment {
    public String title;
    public String message;
    public PermissionDialogCallback listener;
    public PermissionCallback callback;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    } else {
                        cancelRequest();
                    }
                })
                .create();
    }

    /** Asks the system through a headless request fragment, which outlives this dialog. */
    public void requestNow(String[] permissions) {
        PermissionRequestFragment request = new PermissionRequestFragment();
        request.callback = callback;
        callback = null;
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction().add(request, "permission_request").commitNow();
        request.requestNow(permissions);
    }

    public void cancelRequest() {
        PermissionCallback target = callback;
        callback = null;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        if (target != null) {
            target.onDialogResult(false);
        }
    }
}
