package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/** View binding of layout activity_image_apply (built by com.garnelix.audio.ui.ImageApplyActivity). */
public final class ImageApplyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivArrow;
    public final ImageView ivImage;
    public final TextView tvApply;

    public ImageApplyBinding(LinearLayout rootView, ImageView ivArrow, ImageView ivImage, TextView tvApply) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivImage = ivImage;
        this.tvApply = tvApply;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
