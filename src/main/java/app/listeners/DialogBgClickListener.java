/*
 * Handles two buttons of the background-picking screen: action 0 closes it, and any other action
 * launches pickImageLauncher with an image-only request.
 */
package app.listeners;

import android.view.View;

import com.garnelix.audio.ui.DialogBgActivity;
import contract.MediaTypes;
import request.RequestBuilder;

public final class DialogBgClickListener implements View.OnClickListener {
    public final int action;
    public final DialogBgActivity activity;

    public DialogBgClickListener(DialogBgActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int i0 = DialogBgActivity.DEFAULT_VALUE;
                this.activity.finish(); // 返回
                break;
            default:
                // 从相册选择图片
                RequestBuilder builder = new RequestBuilder(1);
                builder.mediaType = MediaTypes.IMAGE;
                activity.pickImageLauncher.launch(builder.build());
                break;
        }
    }
}
