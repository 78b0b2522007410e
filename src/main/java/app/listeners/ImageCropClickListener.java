/*
 * Handles clicks on the crop screen: action 0 closes the activity. Any other action takes the
 * cropped bitmap from the binding's crop view, writes it as a full-quality JPEG to a temporary
 * file in the external cache directory, and opens ImageApplyActivity with that file's path. The
 * next screen receives only the path, not the bitmap itself.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import databinding.ImageCropBinding;

import com.garnelix.audio.ui.ImageApplyActivity;
import com.garnelix.audio.ui.ImageCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCropClickListener implements View.OnClickListener {

    public final int action;
    public final ImageCropActivity activity;

    public ImageCropClickListener(ImageCropActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                int state = ImageCropActivity.DEFAULT_STATE;
                activity.finish();
            }
            default -> {
                int status = ImageCropActivity.DEFAULT_STATE;
                Bitmap bitmap = ((ImageCropBinding) (activity.presenter)).cropView.getCropBitmap();

                String cropImagePath = null; // 裁剪的图片保存路径

                try {
                    // createTempFile picks a new unique name on each tap, so a later crop does not
                    // overwrite an earlier one.
                    File imageFile = File.createTempFile("temp_image", ".jpg", activity.getExternalCacheDir());
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                    // 获取图片的绝对路径
                    cropImagePath = imageFile.getAbsolutePath();
                } catch (IOException e) {
                    // The failure is logged and the handler returns, so the preview never opens
                    // with a null path.
                    Log.e("ImageCropClickListener", "Failed to save cropped image", e);
                    return;
                }

                // 打开预览 Activity
                Intent intent = new Intent(activity, ImageApplyActivity.class);
                // The path travels under the "path" extra key, and this intent carries no other
                // reference to the cropped image.
                intent.putExtra("path", cropImagePath);
                activity.startActivity(intent);
            }
        }
    }
}
