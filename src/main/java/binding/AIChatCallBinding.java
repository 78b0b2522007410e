package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBinding;

/** View binding of layout activity_ai_chat_call (built by com.selviro.ai.ui.AIChatCallActivity). */
public final class AIChatCallBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivCallAvatar;
    public final LottieAnimationView lavCallAnimation;
    public final RecyclerView rvConv;
    public final TextView tvCallTip;
    public final TextView tvSubtitle;
    public final View viewClose;
    public final View viewRecordOrMute;
    public final ImageView c;
    public final LottieAnimationView d;
    public final RecyclerView e;
    public final TextView f;
    public final TextView g;
    public final View i;

    public AIChatCallBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivCallAvatar, LottieAnimationView lavCallAnimation, RecyclerView rvConv, TextView tvCallTip, TextView tvSubtitle, View viewClose, View viewRecordOrMute) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCallAvatar = this.c = ivCallAvatar;
        this.lavCallAnimation = this.d = lavCallAnimation;
        this.rvConv = this.e = rvConv;
        this.tvCallTip = this.f = tvCallTip;
        this.tvSubtitle = this.g = tvSubtitle;
        this.viewClose = viewClose;
        this.viewRecordOrMute = this.i = viewRecordOrMute;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
