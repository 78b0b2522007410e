package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.hjq.shape.layout.ShapeFrameLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_more_setting (built by com.garnelix.audio.ui.MoreSettingActivity). */
public final class MoreSettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeFrameLayout flPromptTone;
    public final ShapeFrameLayout flRename;
    public final ShapeFrameLayout flResetFactory;
    public final ImageView ivArrow;

    public MoreSettingBinding(LinearLayout rootView, ShapeFrameLayout flPromptTone, ShapeFrameLayout flRename, ShapeFrameLayout flResetFactory, ImageView ivArrow) {
        this.rootView = rootView;
        this.flPromptTone = flPromptTone;
        this.flRename = flRename;
        this.flResetFactory = flResetFactory;
        this.ivArrow = ivArrow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
