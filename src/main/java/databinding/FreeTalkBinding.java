package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBinding;

/** View binding of layout activity_free_talk (built by com.selviro.ai.ui.FreeTalkActivity); extra fields are the names other callers give the same views. */
public final class FreeTalkBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivClear;
    public final ImageView ivFreeTalk;
    public final ImageView ivVoiceLevel;
    public final LottieAnimationView lavFreeTalk;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final LinearLayout llLanguageSelect;
    public final RecyclerView rvConv;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    public final ImageView btnBack;
    public final ImageView ivSwitchLanguage;
    public final ImageView ivTalk;
    public final LinearLayout layoutLanguage;
    public final ImageView layoutVoiceLevel;
    public final TextView tvSrcLanguage;
    public final TextView tvTranLanguage;
    public final RecyclerView rvConversation;
    public final TextView tvLangIn;
    public final TextView tvLangOut;

    public FreeTalkBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivChange, ImageView ivClear, ImageView ivFreeTalk, ImageView ivVoiceLevel, LottieAnimationView lavFreeTalk, LinearLayout llLanguageIn, LinearLayout llLanguageOut, LinearLayout llLanguageSelect, RecyclerView rvConv, TextView tvLanguageIn, TextView tvLanguageOut) {
        this.rootView = rootView;
        this.ivBack = this.btnBack = ivBack;
        this.ivChange = this.ivSwitchLanguage = ivChange;
        this.ivClear = ivClear;
        this.ivFreeTalk = this.ivTalk = ivFreeTalk;
        this.ivVoiceLevel = this.layoutVoiceLevel = ivVoiceLevel;
        this.lavFreeTalk = lavFreeTalk;
        this.llLanguageIn = llLanguageIn;
        this.llLanguageOut = llLanguageOut;
        this.llLanguageSelect = this.layoutLanguage = llLanguageSelect;
        this.rvConv = this.rvConversation = rvConv;
        this.tvLanguageIn = this.tvSrcLanguage = this.tvLangIn = tvLanguageIn;
        this.tvLanguageOut = this.tvTranLanguage = this.tvLangOut = tvLanguageOut;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
