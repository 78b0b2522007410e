package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.m_2;

/**
 * Explains, while the system permission prompt is up, why a permission is asked for: a title
 * and a text at the top of the screen, without buttons and without dimming.
 */
public final class PermissionTipBottomDialog extends m_2 {
    public String title;
    public String content;

    @Override
    public Dialog createDialog() {
        Dialog dialog = new AlertDialog.Builder(requireActivity()).setTitle(this.title).setMessage(this.content).create();
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.TOP);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }
}
