package listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIImageUnderstandingActivity;

import app.audio.DebouncedClickListener;
import app.listeners2.ImageUnderstandingHandler;
import app.work.ToastHelper;

/**
 * Clicks of the image understanding screen; kind 0 picks a picture from the album, 1 takes a
 * photo, 2 sends the typed question, 3 starts or stops voice input, 4 stops voice input, 5 opens
 * or closes the more-options panel. Pictures come back with request code 1024.
 */
public final class ImageUnderstandingActionListener extends DebouncedClickListener {
    public static final int REQUEST_IMAGE = 1024;
    public final AIImageUnderstandingActivity activity;
    public final int kind;

    public ImageUnderstandingActionListener(AIImageUnderstandingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick() {
        AIImageUnderstandingActivity act = this.activity;
        switch (this.kind) {
            case 0:
                AIImageUnderstandingActivity.stopMoreOptUI(act);
                act.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
                return;
            case 1:
                AIImageUnderstandingActivity.stopMoreOptUI(act);
                if (ContextCompat.checkSelfPermission(act, "android.permission.CAMERA") != 0) {
                    act.requestPermissions(new String[]{"android.permission.CAMERA"}, REQUEST_IMAGE);
                } else {
                    act.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE);
                }
                return;
            case 2: {
                Editable text = act.binding.etInput.getText();
                if (text == null || text.toString().trim().isEmpty()) {
                    ToastHelper.showToast(act, act.getString(R.string.please_input_chat));
                    return;
                }
                act.sendText(text.toString());
                return;
            }
            case 3:
                if (act.binding.ivListen.isSelected()) {
                    act.stopASRUI();
                } else {
                    new ImageUnderstandingHandler(act, 1).startCapture();
                }
                return;
            case 4:
                act.stopASRUI();
                return;
            default:
                if (act.binding.ivMoreOpt.isSelected()) {
                    AIImageUnderstandingActivity.stopMoreOptUI(act);
                } else {
                    act.binding.ivMoreOpt.setSelected(true);
                    act.binding.llMoreOpt.setVisibility(View.VISIBLE);
                }
        }
    }
}
