package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;

import viewbinding.ViewBinding;

/** View binding of layout activity_ai_image_understanding (built by com.selviro.ai.ui.AIImageUnderstandingActivity); extra fields are the names other callers give the same views. */
public final class AiImageUnderstandingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeLinearLayout btnAlbum;
    public final ShapeLinearLayout btnTakePhoto;
    public final ShapeEditText etInput;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivListen;
    public final ImageView ivMoreOpt;
    public final ImageView ivSend;
    public final LottieAnimationView lavListen;
    public final LinearLayout llListen;
    public final LinearLayout llMoreOpt;
    public final RecyclerView rvConv;
    public final TextView tvTime;
    public final TextView elapsedText;
    public final ShapeEditText asrText;

    public AiImageUnderstandingBinding(ConstraintLayout rootView, ShapeLinearLayout btnAlbum, ShapeLinearLayout btnTakePhoto, ShapeEditText etInput, ImageView ivBack, ImageView ivClear, ImageView ivListen, ImageView ivMoreOpt, ImageView ivSend, LottieAnimationView lavListen, LinearLayout llListen, LinearLayout llMoreOpt, RecyclerView rvConv, TextView tvTime) {
        this.rootView = rootView;
        this.btnAlbum = btnAlbum;
        this.btnTakePhoto = btnTakePhoto;
        this.etInput = this.asrText = etInput;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivListen = ivListen;
        this.ivMoreOpt = ivMoreOpt;
        this.ivSend = ivSend;
        this.lavListen = lavListen;
        this.llListen = llListen;
        this.llMoreOpt = llMoreOpt;
        this.rvConv = rvConv;
        this.tvTime = this.elapsedText = tvTime;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
