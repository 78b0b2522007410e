package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.chrisbanes.photoview.PhotoView;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_image_browse (built by com.selviro.ai.ui.ImageBrowseActivity). */
public final class ImageBrowseBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final PhotoView photoView;

    public ImageBrowseBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivSave, PhotoView photoView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.photoView = photoView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
