package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBinding;

/** View binding of layout activity_conv_translation (built by com.selviro.ai.ui.ConvTranslationActivity); extra fields are the names other callers give the same views. */
public final class ConvTranslationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivClear;
    public final ImageView ivPlayType;
    public final ImageView ivTalkA;
    public final ImageView ivTalkB;
    public final ImageView ivVoiceLevel;
    public final LottieAnimationView lavTalkA;
    public final LottieAnimationView lavTalkB;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final LinearLayout llLanguageSelect;
    public final LinearLayout llNoRecord;
    public final RecyclerView rvConv;
    public final TextView tvLanguageA;
    public final TextView tvLanguageB;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    public final TextView tvLangIn;
    public final TextView tvLangOut;
    public final TextView tvLangInBottom;
    public final TextView tvLangOutBottom;
    public final TextView tvTalkLangIn;
    public final TextView tvTalkLangOut;
    public final ImageView ivTalkIn;
    public final ImageView ivTalkOut;
    public final LottieAnimationView viewRecordingIn;
    public final LottieAnimationView viewRecordingOut;
    public final LinearLayout layoutLanguage;
    public final LinearLayout layoutLangIn;
    public final LinearLayout layoutLangOut;
    public final ImageView ivSwap;
    public final RecyclerView rvMessages;
    public final LinearLayout layoutEmpty;

    public ConvTranslationBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivChange, ImageView ivClear, ImageView ivPlayType, ImageView ivTalkA, ImageView ivTalkB, ImageView ivVoiceLevel, LottieAnimationView lavTalkA, LottieAnimationView lavTalkB, LinearLayout llLanguageIn, LinearLayout llLanguageOut, LinearLayout llLanguageSelect, LinearLayout llNoRecord, RecyclerView rvConv, TextView tvLanguageA, TextView tvLanguageB, TextView tvLanguageIn, TextView tvLanguageOut) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivChange = this.ivSwap = ivChange;
        this.ivClear = ivClear;
        this.ivPlayType = ivPlayType;
        this.ivTalkA = this.ivTalkIn = ivTalkA;
        this.ivTalkB = this.ivTalkOut = ivTalkB;
        this.ivVoiceLevel = ivVoiceLevel;
        this.lavTalkA = this.viewRecordingIn = lavTalkA;
        this.lavTalkB = this.viewRecordingOut = lavTalkB;
        this.llLanguageIn = this.layoutLangIn = llLanguageIn;
        this.llLanguageOut = this.layoutLangOut = llLanguageOut;
        this.llLanguageSelect = this.layoutLanguage = llLanguageSelect;
        this.llNoRecord = this.layoutEmpty = llNoRecord;
        this.rvConv = this.rvMessages = rvConv;
        this.tvLanguageA = this.tvLangInBottom = this.tvTalkLangIn = tvLanguageA;
        this.tvLanguageB = this.tvLangOutBottom = this.tvTalkLangOut = tvLanguageB;
        this.tvLanguageIn = this.tvLangIn = tvLanguageIn;
        this.tvLanguageOut = this.tvLangOut = tvLanguageOut;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
