package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.ui.customview.CustomRecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_call_translation (built by com.selviro.ai.ui.CallTranslationActivity); extra fields are the names other callers give the same views. */
public final class CallTranslationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivAutoPlay;
    public final ImageView ivBack;
    public final ImageView ivFloatWindow;
    public final ImageView ivList;
    public final ImageView ivRecordStart;
    public final ImageView ivUnmuteOrMute;
    public final LottieAnimationView lavRecordEnd;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final LinearLayout llRecordReady;
    public final CustomRecyclerView rvContent;
    public final TextView tvDelay;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    public final TextView tvRecordMsg;
    public final TextView tvRecordTime;
    public final ImageView startView;
    public final LottieAnimationView stopView;
    public final LinearLayout idleView;
    public final CustomRecyclerView recordingView;
    public final TextView actionText;
    public final TextView durationText;
    public final ImageView floatWindowIcon;
    public final ImageView speakerIcon;
    public final ImageView switchView;
    public final TextView tvLangIn;
    public final TextView tvLangOut;

    public CallTranslationBinding(ConstraintLayout rootView, ImageView ivAutoPlay, ImageView ivBack, ImageView ivFloatWindow, ImageView ivList, ImageView ivRecordStart, ImageView ivUnmuteOrMute, LottieAnimationView lavRecordEnd, LinearLayout llLanguageIn, LinearLayout llLanguageOut, LinearLayout llRecordReady, CustomRecyclerView rvContent, TextView tvDelay, TextView tvLanguageIn, TextView tvLanguageOut, TextView tvRecordMsg, TextView tvRecordTime) {
        this.rootView = rootView;
        this.ivAutoPlay = this.switchView = ivAutoPlay;
        this.ivBack = ivBack;
        this.ivFloatWindow = this.floatWindowIcon = ivFloatWindow;
        this.ivList = ivList;
        this.ivRecordStart = this.startView = ivRecordStart;
        this.ivUnmuteOrMute = this.speakerIcon = ivUnmuteOrMute;
        this.lavRecordEnd = this.stopView = lavRecordEnd;
        this.llLanguageIn = llLanguageIn;
        this.llLanguageOut = llLanguageOut;
        this.llRecordReady = this.idleView = llRecordReady;
        this.rvContent = this.recordingView = rvContent;
        this.tvDelay = tvDelay;
        this.tvLanguageIn = this.tvLangIn = tvLanguageIn;
        this.tvLanguageOut = this.tvLangOut = tvLanguageOut;
        this.tvRecordMsg = this.actionText = tvRecordMsg;
        this.tvRecordTime = this.durationText = tvRecordTime;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
