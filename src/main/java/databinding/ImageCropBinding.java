package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garnelix.audio.ui.customview.CropImageView;

import viewbinding.ViewBinding;

/** View binding of layout activity_image_crop (built by com.garnelix.audio.ui.ImageCropActivity); extra fields are the names other callers give the same views. */
public final class ImageCropBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CropImageView cropImageView;
    public final ImageView ivArrow;
    public final TextView tvConfirm;
    public final CropImageView cropView;

    public ImageCropBinding(LinearLayout rootView, CropImageView cropImageView, ImageView ivArrow, TextView tvConfirm) {
        this.rootView = rootView;
        this.cropImageView = this.cropView = cropImageView;
        this.ivArrow = ivArrow;
        this.tvConfirm = tvConfirm;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
