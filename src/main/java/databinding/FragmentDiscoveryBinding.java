package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.hjq.shape.layout.ShapeConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout fragment_discovery (built by app.ui.home.DiscoveryFragment2); extra fields are the names other callers give the same views. */
public final class FragmentDiscoveryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeConstraintLayout clDialogBg;
    public final ShapeConstraintLayout clWhiteNoise;
    public final CardView cvDialogBg1;
    public final CardView cvDialogBg2;
    public final CardView cvWhiteNoise1;
    public final CardView cvWhiteNoise2;
    public final ImageView ivDialogBg1;
    public final ImageView ivDialogBg2;
    public final ImageView ivWhiteNoise1Bg;
    public final ImageView ivWhiteNoise1Play;
    public final ImageView ivWhiteNoise2Bg;
    public final ImageView ivWhiteNoise2Play;
    public final TextView tvDialogBgMore;
    public final TextView tvNewProductPublishMore;
    public final TextView tvWhiteNoise1;
    public final TextView tvWhiteNoise2;
    public final TextView tvWhiteNoiseMore;
    public final ShapeConstraintLayout dialogBgLayout;
    public final ImageView dialogBgImage;
    public final ImageView secondDialogBgImage;
    public final ShapeConstraintLayout whiteNoiseLayout;
    public final ImageView whiteNoiseImage;
    public final TextView whiteNoiseName;
    public final ImageView whiteNoisePlay;
    public final CardView secondWhiteNoiseLayout;
    public final ImageView secondWhiteNoiseImage;
    public final TextView secondWhiteNoiseName;
    public final ImageView secondWhiteNoisePlay;

    public FragmentDiscoveryBinding(LinearLayout rootView, ShapeConstraintLayout clDialogBg, ShapeConstraintLayout clWhiteNoise, CardView cvDialogBg1, CardView cvDialogBg2, CardView cvWhiteNoise1, CardView cvWhiteNoise2, ImageView ivDialogBg1, ImageView ivDialogBg2, ImageView ivWhiteNoise1Bg, ImageView ivWhiteNoise1Play, ImageView ivWhiteNoise2Bg, ImageView ivWhiteNoise2Play, TextView tvDialogBgMore, TextView tvNewProductPublishMore, TextView tvWhiteNoise1, TextView tvWhiteNoise2, TextView tvWhiteNoiseMore) {
        this.rootView = rootView;
        this.clDialogBg = this.dialogBgLayout = clDialogBg;
        this.clWhiteNoise = this.whiteNoiseLayout = clWhiteNoise;
        this.cvDialogBg1 = cvDialogBg1;
        this.cvDialogBg2 = cvDialogBg2;
        this.cvWhiteNoise1 = cvWhiteNoise1;
        this.cvWhiteNoise2 = this.secondWhiteNoiseLayout = cvWhiteNoise2;
        this.ivDialogBg1 = this.dialogBgImage = ivDialogBg1;
        this.ivDialogBg2 = this.secondDialogBgImage = ivDialogBg2;
        this.ivWhiteNoise1Bg = this.whiteNoiseImage = ivWhiteNoise1Bg;
        this.ivWhiteNoise1Play = this.whiteNoisePlay = ivWhiteNoise1Play;
        this.ivWhiteNoise2Bg = this.secondWhiteNoiseImage = ivWhiteNoise2Bg;
        this.ivWhiteNoise2Play = this.secondWhiteNoisePlay = ivWhiteNoise2Play;
        this.tvDialogBgMore = tvDialogBgMore;
        this.tvNewProductPublishMore = tvNewProductPublishMore;
        this.tvWhiteNoise1 = this.whiteNoiseName = tvWhiteNoise1;
        this.tvWhiteNoise2 = this.secondWhiteNoiseName = tvWhiteNoise2;
        this.tvWhiteNoiseMore = tvWhiteNoiseMore;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
