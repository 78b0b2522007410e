package app.listeners2;

import android.os.Build;
import android.view.View;

import com.selviro.ai.ui.ImageBrowseActivity;

/**
 * Image viewer clicks: kind 0 closes it, kind 1 saves the image. Before Android 10 saving needs
 * the storage permission, asked for first (CallbackDispatcher kind 9).
 */
public final class ImageBrowseClickListener implements View.OnClickListener {
    public final ImageBrowseActivity activity;
    public final int kind;

    public ImageBrowseClickListener(ImageBrowseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.saveImage(activity.imageUri);
        } else {
            new CallbackDispatcher(9, activity).onPositive();
        }
    }
}
