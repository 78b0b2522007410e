package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_white_noise_play (built by com.garnelix.audio.ui.WhiteNoisePlayActivity); extra fields are the names other callers give the same views. */
public final class WhiteNoisePlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeFrameLayout flAlarm;
    public final ImageView ivArrow;
    public final ImageView ivNextSong;
    public final ImageView ivPlayPause;
    public final ImageView ivPreviousSong;
    public final ImageView ivWhiteNoise;
    public final TextView tvAlarm;
    public final TextView tvName;
    public final TextView tvRemainTime;

    public WhiteNoisePlayBinding(ConstraintLayout rootView, ShapeFrameLayout flAlarm, ImageView ivArrow, ImageView ivNextSong, ImageView ivPlayPause, ImageView ivPreviousSong, ImageView ivWhiteNoise, TextView tvAlarm, TextView tvName) {
        this.rootView = rootView;
        this.flAlarm = flAlarm;
        this.ivArrow = ivArrow;
        this.ivNextSong = ivNextSong;
        this.ivPlayPause = ivPlayPause;
        this.ivPreviousSong = ivPreviousSong;
        this.ivWhiteNoise = ivWhiteNoise;
        this.tvAlarm = this.tvRemainTime = tvAlarm;
        this.tvName = tvName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
