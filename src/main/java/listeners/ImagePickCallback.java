package listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.garnelix.audio.ui.UserInfoActivity;

import java.io.File;

/** The image picked as the new avatar: copied to the cache and uploaded. Nothing picked: nothing happens. */
public final class ImagePickCallback implements ActivityResultCallback {
    public final UserInfoActivity activity;

    public ImagePickCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        if (!(result instanceof Uri)) {
            return;
        }
        File file = this.activity.copyUriToCacheFile((Uri) result);
        if (file != null) {
            this.activity.uploadAvatar(file.getPath());
        }
    }
}
