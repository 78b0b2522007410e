package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeEditText;

import viewbinding.ViewBinding;

/** View binding of layout activity_ai_chat (built by com.selviro.ai.ui.AIChatActivity); extra fields are the names other callers give the same views. */
public final class ActivityAiChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeEditText etInput;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivListen;
    public final ImageView ivPlayType;
    public final ImageView ivSend;
    public final LottieAnimationView lavListen;
    public final LinearLayout llChatCall;
    public final LinearLayout llListen;
    public final RecyclerView rvConv;
    public final TextView tvTime;
    public final RecyclerView rvChat;
    public final ImageView ivVoice;
    public final LinearLayout layoutRecording;
    public final TextView timeText;
    public final ShapeEditText asrText;

    public ActivityAiChatBinding(ConstraintLayout rootView, ShapeEditText etInput, ImageView ivBack, ImageView ivClear, ImageView ivListen, ImageView ivPlayType, ImageView ivSend, LottieAnimationView lavListen, LinearLayout llChatCall, LinearLayout llListen, RecyclerView rvConv, TextView tvTime) {
        this.rootView = rootView;
        this.etInput = this.asrText = etInput;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivListen = this.ivVoice = ivListen;
        this.ivPlayType = ivPlayType;
        this.ivSend = ivSend;
        this.lavListen = lavListen;
        this.llChatCall = llChatCall;
        this.llListen = this.layoutRecording = llListen;
        this.rvConv = this.rvChat = rvConv;
        this.tvTime = this.timeText = tvTime;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
