package y4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garnelix.audio.ui.customview.EqualizerNewView;

import viewbinding.ViewBinding;

/** View binding of layout activity_eq_setting (built by com.garnelix.audio.ui.EqSettingActivity); extra fields are the names other callers give the same views. */
public final class EqSettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EqualizerNewView equalizerView;
    public final ImageView ivArrow;
    public final ImageView ivEditName;
    public final ImageView ivReset;
    public final TextView tvBalance;
    public final TextView tvCustom1;
    public final TextView tvCustom2;
    public final TextView tvDynamicEnhance;
    public final TextView tvHighFrequencyEnhance;
    public final TextView tvLowFrequencyEnhance;
    public final TextView tvOriginalSound;
    public final TextView tvVoiceEnhance;
    public final TextView balanceView;
    public final TextView custom1View;
    public final TextView tvCustomName1;
    public final TextView custom2View;
    public final TextView tvCustomName2;
    public final TextView dynamicView;
    public final EqualizerNewView eqView;
    public final TextView highFrequencyView;
    public final TextView lowFrequencyView;
    public final TextView originalSoundView;
    public final TextView voiceView;
    public final ImageView renameView;
    public final ImageView restoreView;

    public EqSettingBinding(LinearLayout rootView, EqualizerNewView equalizerView, ImageView ivArrow, ImageView ivEditName, ImageView ivReset, TextView tvBalance, TextView tvCustom1, TextView tvCustom2, TextView tvDynamicEnhance, TextView tvHighFrequencyEnhance, TextView tvLowFrequencyEnhance, TextView tvOriginalSound, TextView tvVoiceEnhance) {
        this.rootView = rootView;
        this.equalizerView = this.eqView = equalizerView;
        this.ivArrow = ivArrow;
        this.ivEditName = this.renameView = ivEditName;
        this.ivReset = this.restoreView = ivReset;
        this.tvBalance = this.balanceView = tvBalance;
        this.tvCustom1 = this.custom1View = this.tvCustomName1 = tvCustom1;
        this.tvCustom2 = this.custom2View = this.tvCustomName2 = tvCustom2;
        this.tvDynamicEnhance = this.dynamicView = tvDynamicEnhance;
        this.tvHighFrequencyEnhance = this.highFrequencyView = tvHighFrequencyEnhance;
        this.tvLowFrequencyEnhance = this.lowFrequencyView = tvLowFrequencyEnhance;
        this.tvOriginalSound = this.originalSoundView = tvOriginalSound;
        this.tvVoiceEnhance = this.voiceView = tvVoiceEnhance;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
