package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout activity_voice_translation (built by com.selviro.ai.ui.VoiceTranslationActivity); extra fields are the names other callers give the same views. */
public final class VoiceTranslationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flTalk;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivClear;
    public final ImageView ivPlayType;
    public final ImageView ivVoiceLevel;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final LinearLayout llLanguageSelect;
    public final LinearLayout llNoRecord;
    public final LinearLayout llTalk;
    public final ProgressBar pbLoading;
    public final RecyclerView rvConv;
    public final TextView tvCancelTip;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    public final TextView tvShowVoiceValue;
    public final ImageView headerView;
    public final FrameLayout sourcePanel;
    public final TextView targetPanel;
    public final TextView controlBar;
    public final TextView durationText;
    public final ProgressBar loadingLayout;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final ImageView voiceLevelImage;
    public final TextView tvLangIn;
    public final TextView tvLangOut;

    public VoiceTranslationBinding(ConstraintLayout rootView, FrameLayout flTalk, ImageView ivBack, ImageView ivChange, ImageView ivClear, ImageView ivPlayType, ImageView ivVoiceLevel, LinearLayout llLanguageIn, LinearLayout llLanguageOut, LinearLayout llLanguageSelect, LinearLayout llNoRecord, LinearLayout llTalk, ProgressBar pbLoading, RecyclerView rvConv, TextView tvCancelTip, TextView tvLanguageIn, TextView tvLanguageOut, TextView tvShowVoiceValue) {
        this.rootView = rootView;
        this.flTalk = this.sourcePanel = flTalk;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivClear = ivClear;
        this.ivPlayType = ivPlayType;
        this.ivVoiceLevel = this.headerView = this.voiceLevelImage = ivVoiceLevel;
        this.llLanguageIn = llLanguageIn;
        this.llLanguageOut = llLanguageOut;
        this.llLanguageSelect = llLanguageSelect;
        this.llNoRecord = this.emptyView = llNoRecord;
        this.llTalk = llTalk;
        this.pbLoading = this.loadingLayout = pbLoading;
        this.rvConv = this.recyclerView = rvConv;
        this.tvCancelTip = this.targetPanel = tvCancelTip;
        this.tvLanguageIn = this.tvLangIn = tvLanguageIn;
        this.tvLanguageOut = this.tvLangOut = tvLanguageOut;
        this.tvShowVoiceValue = this.controlBar = this.durationText = tvShowVoiceValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
