/*
 * Handles clicks on the image-apply screen, and the action code fixed at construction picks the
 * branch. Code 0 closes the activity. Any other code writes the activity's mBitmap as a JPEG named
 * bg_dialog_image.jpg in the app's external files directory. On success it stores that file's
 * absolute path under the "bg_image" preference and shows the activity's shared preview dialog
 * with a success icon and message; if writing fails, the same dialog shows failure instead.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.dialog.IconDialogFragment;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.ImageApplyActivity;
import com.selviro.lib.util.SpUtil;
import com.selviro.lib.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageApplyClickListener implements View.OnClickListener {

    public final int action;
    public final ImageApplyActivity activity;

    public ImageApplyClickListener(ImageApplyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                int state = ImageApplyActivity.DEFAULT_STATE;
                activity.finish();
            }
            default -> {
                Bitmap bitmap = activity.mBitmap;
                // Stays null unless every write step succeeds, and the later branch uses that to
                // choose the success or failure dialog.
                String cropImagePath = null; // 裁剪的图片保存路径

                try {
                    File imageFile = new File(activity.getExternalFilesDir(null), "bg_dialog_image.jpg");
                    File tmpFile = new File(activity.getExternalFilesDir(null), "bg_dialog_image.jpg.tmp");
                    // A temporary file left from an earlier attempt is removed so the new stream
                    // starts from an empty file.
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                    }
                    FileOutputStream fos = new FileOutputStream(tmpFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // The image goes to the .tmp file first, so the fixed name changes only by a
                    // rename after the whole JPEG is on disk; a failed rename deletes the
                    // temporary file and ends on the failure path.
                    if (!tmpFile.renameTo(imageFile)) {
                        tmpFile.delete();
                        throw new IOException("Unable to replace " + imageFile);
                    }

                    // 获取图片的绝对路径
                    cropImagePath = imageFile.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                IconDialogFragment dialog = activity.mPreviewDialog;
                if (!StringUtil.isNullOrEmpty(cropImagePath)) {
                    // 应用图片到背景
                    SpUtil.getInstance().putString("bg_image", cropImagePath);

                    String message = activity.getString(R.string.apply_success);
                    // The isAdded check keeps a second tap from showing the shared dialog again
                    // while it is already attached.
                    if (!dialog.isAdded()) {
                        dialog.iconRes = R.drawable.ic_success;
                        dialog.message = message;
                        dialog.show(activity.getSupportFragmentManager(), "ImageApplyActivity");
                    }
                } else {
                    String message = activity.getString(R.string.apply_fail);
                    if (!dialog.isAdded()) {
                        dialog.iconRes = R.drawable.ic_fail;
                        dialog.message = message;
                        dialog.show(activity.getSupportFragmentManager(), "ImageApplyActivity");
                    }
                }
            }
        }
    }
}
