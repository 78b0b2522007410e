package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeEditText;

import viewbinding.ViewBinding;

/** View binding of layout activity_ai_draw (built by com.selviro.ai.ui.AIDrawActivity); extra fields are the names other callers give the same views. */
public final class AIDrawBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeEditText etInput;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivListen;
    public final ImageView ivSend;
    public final LottieAnimationView lavListen;
    public final LinearLayout llListen;
    public final RecyclerView rvConv;
    public final TextView tvTime;
    public final ShapeEditText etPrompt;
    public final ShapeEditText inputText;
    public final ImageView ivVoice;
    public final LinearLayout layoutRecording;
    public final TextView elapsedText;

    public AIDrawBinding(ConstraintLayout rootView, ShapeEditText etInput, ImageView ivBack, ImageView ivClear, ImageView ivListen, ImageView ivSend, LottieAnimationView lavListen, LinearLayout llListen, RecyclerView rvConv, TextView tvTime) {
        this.rootView = rootView;
        this.etInput = this.etPrompt = this.inputText = etInput;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivListen = this.ivVoice = ivListen;
        this.ivSend = ivSend;
        this.lavListen = lavListen;
        this.llListen = this.layoutRecording = llListen;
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
