package dialog;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.m_2;

import com.garnelix.audio.R;

/**
 * A tip with a title, a text and a confirm button (type 0), plus a cancel button unless
 * singleButton is set; listener hears which button was pressed.
 */
public final class TipDialogFragment extends m_2 {
    public int type;
    public boolean singleButton;
    public String title;
    public String content;
    public String confirmText;
    public DialogActionListener listener;

    @Override
    public Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(this.title)
                .setMessage(this.content)
                .setPositiveButton(this.confirmText != null ? this.confirmText : getString(R.string.ai_confirm), (d, which) -> {
                    if (this.listener != null) {
                        this.listener.onPositive();
                    }
                });
        if (!this.singleButton) {
            builder.setNegativeButton(android.R.string.cancel, (d, which) -> {
                if (this.listener != null) {
                    this.listener.onDismiss2();
                }
            });
        }
        return builder.create();
    }
}
