package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout activity_white_noise (built by com.garnelix.audio.ui.WhiteNoiseActivity). */
public final class WhiteNoiseBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivArrow;
    public final RecyclerView rvWhiteNoise;

    public WhiteNoiseBinding(LinearLayout rootView, ImageView ivArrow, RecyclerView rvWhiteNoise) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.rvWhiteNoise = rvWhiteNoise;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
