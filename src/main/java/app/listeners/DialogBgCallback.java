/*
 * Serves the background-picking screen in two roles. As an activity result callback, it copies a
 * chosen Uri into a cache file and opens the crop screen with that file's path. As an observer, it
 * feeds list data into the category or background adapter. The action value matters only in
 * onChanged; onActivityResult ignores it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.garnelix.audio.ui.DialogBgActivity;
import com.garnelix.audio.ui.ImageCropActivity;
import com.selviro.lib.util.LogUtil;

import java.io.File;
import java.util.List;

public final class DialogBgCallback implements Observer<Object>, ActivityResultCallback<Object> {
    public final int action;
    public final DialogBgActivity activity;

    public DialogBgCallback(DialogBgActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        int flag = DialogBgActivity.DEFAULT_VALUE;
        final DialogBgActivity activity = this.activity;
        String tag = activity.tag;
        if (uri != null) {
            // 处理选中的媒体项的URI（uri）
            LogUtil.info(tag, "Selected URI: " + uri);
            String path = null;
            // Any exception from the cache copy is printed, and the crop screen is not opened
            // without a path.
            try {
                // The crop screen is given a local file path rather than the Uri; a null or
                // missing cache file leaves path null and ends at the check below, just as an
                // exception does.
                File cacheFile = activity.copyUriToCacheFile(uri);
                if (cacheFile != null && cacheFile.exists()) {
                    path = cacheFile.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (path == null) {
                LogUtil.info(tag, "Selected media could not be copied");
                return;
            }
            Intent intent = new Intent(activity, ImageCropActivity.class);
            // The path travels under the extra key "path", so the receiving screen has to read
            // that same key.
            intent.putExtra("path", path);
            activity.startActivity(intent);
        } else {
            LogUtil.info(tag, "No media selected");
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            // Action 0 observes category lists; every other action observes background lists for
            // bgAdapter.
            case 0:
                List categories = (List) obj;
                activity.cateAdapter.setItems(categories);
                break;
            default:
                List listData = (List) obj;
                activity.bgAdapter.setItems(listData);
                break;
        }
    }
}
