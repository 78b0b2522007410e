package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_settings (built by com.selviro.ai.ui.SettingsActivity); extra fields are the names other callers give the same views. */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ShapeLinearLayout llBroadcastPreference;
    public final ShapeLinearLayout llContactUs;
    public final ShapeLinearLayout llFeedback;
    public final ShapeLinearLayout llLanguageSelect;
    public final ShapeLinearLayout llPrivacyPolicy;
    public final ShapeLinearLayout llServerType;
    public final ShapeLinearLayout llStartAuth;
    public final ShapeLinearLayout llSwitchLicense;
    public final ShapeLinearLayout llUserAgreement;
    public final ShapeLinearLayout llVersion;
    public final ShapeLinearLayout llVoiceAssistant;
    public final ShapeLinearLayout llVoiceSpeed;
    public final ShapeLinearLayout llVoiceWakeup;
    public final Switch swAutomaticBroadcast;
    public final Switch swVoiceAssistant;
    public final Switch swVoiceWakeUp;
    public final TextView tvBroadcastPreference;
    public final TextView tvLanguage;
    public final TextView tvServerType;
    public final TextView tvTitle;
    public final TextView tvTtsSpeed;
    public final TextView tvVersionName;
    public final TextView tvWakeUpTip;
    public final ShapeLinearLayout authLayout;
    public final ShapeLinearLayout hintView;
    public final ShapeLinearLayout statusView;
    public final ShapeLinearLayout badgeView;
    public final TextView tvVoiceSpeed;
    public final ShapeLinearLayout voiceWakeUpLayout;
    public final Switch voiceWakeUpSwitch;

    public SettingsBinding(ConstraintLayout rootView, ImageView ivBack, ShapeLinearLayout llBroadcastPreference, ShapeLinearLayout llContactUs, ShapeLinearLayout llFeedback, ShapeLinearLayout llLanguageSelect, ShapeLinearLayout llPrivacyPolicy, ShapeLinearLayout llServerType, ShapeLinearLayout llStartAuth, ShapeLinearLayout llSwitchLicense, ShapeLinearLayout llUserAgreement, ShapeLinearLayout llVersion, ShapeLinearLayout llVoiceAssistant, ShapeLinearLayout llVoiceSpeed, ShapeLinearLayout llVoiceWakeup, Switch swAutomaticBroadcast, Switch swVoiceAssistant, Switch swVoiceWakeUp, TextView tvBroadcastPreference, TextView tvLanguage, TextView tvServerType, TextView tvTitle, TextView tvTtsSpeed, TextView tvVersionName, TextView tvWakeUpTip) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llBroadcastPreference = llBroadcastPreference;
        this.llContactUs = llContactUs;
        this.llFeedback = llFeedback;
        this.llLanguageSelect = llLanguageSelect;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llServerType = this.statusView = llServerType;
        this.llStartAuth = this.authLayout = this.hintView = llStartAuth;
        this.llSwitchLicense = this.badgeView = llSwitchLicense;
        this.llUserAgreement = llUserAgreement;
        this.llVersion = llVersion;
        this.llVoiceAssistant = llVoiceAssistant;
        this.llVoiceSpeed = llVoiceSpeed;
        this.llVoiceWakeup = this.voiceWakeUpLayout = llVoiceWakeup;
        this.swAutomaticBroadcast = swAutomaticBroadcast;
        this.swVoiceAssistant = swVoiceAssistant;
        this.swVoiceWakeUp = this.voiceWakeUpSwitch = swVoiceWakeUp;
        this.tvBroadcastPreference = tvBroadcastPreference;
        this.tvLanguage = tvLanguage;
        this.tvServerType = tvServerType;
        this.tvTitle = tvTitle;
        this.tvTtsSpeed = this.tvVoiceSpeed = tvTtsSpeed;
        this.tvVersionName = tvVersionName;
        this.tvWakeUpTip = tvWakeUpTip;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
