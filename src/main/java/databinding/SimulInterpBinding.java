package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBinding;

/** View binding of layout activity_simul_interp (built by com.selviro.ai.ui.SimulInterpActivity); extra fields are the names other callers give the same views, one-letter ones counting the views in constructor order from b. */
public final class SimulInterpBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivAutoPlay;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivList;
    public final ImageView ivRecordStart;
    public final ImageView ivSave;
    public final LottieAnimationView lavRecordEnd;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final LinearLayout llLanguageSelect;
    public final RecyclerView rvContent;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    public final TextView tvRecordMsg;
    public final TextView tvRecordTime;
    public final TextView tvTip;
    public final ImageView ivSpeaker;
    public final TextView layoutEmpty;
    public final RecyclerView layoutResult;
    public final RecyclerView rvResult;
    public final TextView tvDuration;
    public final TextView tvLangIn;
    public final TextView tvLangOut;
    public final ImageView d;
    public final ImageView e;
    public final LottieAnimationView h;
    public final LinearLayout i;
    public final LinearLayout j;
    public final LinearLayout k;
    public final TextView o;
    public final TextView q;

    public SimulInterpBinding(ConstraintLayout rootView, ImageView ivAutoPlay, ImageView ivBack, ImageView ivChange, ImageView ivList, ImageView ivRecordStart, ImageView ivSave, LottieAnimationView lavRecordEnd, LinearLayout llLanguageIn, LinearLayout llLanguageOut, LinearLayout llLanguageSelect, RecyclerView rvContent, TextView tvLanguageIn, TextView tvLanguageOut, TextView tvRecordMsg, TextView tvRecordTime, TextView tvTip) {
        this.rootView = rootView;
        this.ivAutoPlay = this.ivSpeaker = ivAutoPlay;
        this.ivBack = ivBack;
        this.ivChange = this.d = ivChange;
        this.ivList = this.e = ivList;
        this.ivRecordStart = ivRecordStart;
        this.ivSave = ivSave;
        this.lavRecordEnd = this.h = lavRecordEnd;
        this.llLanguageIn = this.i = llLanguageIn;
        this.llLanguageOut = this.j = llLanguageOut;
        this.llLanguageSelect = this.k = llLanguageSelect;
        this.rvContent = this.layoutResult = this.rvResult = rvContent;
        this.tvLanguageIn = this.tvLangIn = tvLanguageIn;
        this.tvLanguageOut = this.tvLangOut = tvLanguageOut;
        this.tvRecordMsg = this.o = tvRecordMsg;
        this.tvRecordTime = this.tvDuration = tvRecordTime;
        this.tvTip = this.layoutEmpty = this.q = tvTip;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
