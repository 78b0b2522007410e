/*
 * Runs the settings screen. It builds a view binding that checks each required child view and
 * fails with the missing view's name, then fills labels, switches and row visibility from
 * SettingsHolder.instance and AuthManagerHolder.INSTANCE. It wires each row to a listener object
 * that carries this activity and a numeric selector. The helper methods show the shared dialogs,
 * and each one returns early while its dialog is already added. Permission checks, an earphone
 * gate and an auth error-code table decide which prompt or message the user sees.
 * refreshSettingsView and bindListeners both work through the views that createViewBinding passes
 * into SettingsBinding.
 */
package com.selviro.ai.ui;

import app.util.ActivityContextHelper;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.work.ToastHelper;

import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ai.ui.base.BaseActivity;

import app.ui.home.SettingsToggleListener;

import java.util.List;
import java.util.Locale;

import app.constants.Constants;

import databinding.SettingsBinding;

import app.config.AppSettings;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.DefaultConfigHolder;
import app.config.SettingsHolder;

import q2.a_2;

import app.listeners2.LongClickListener;
import app.listeners2.PermissionRequest;
import app.listeners2.ScanResultContract;
import app.listeners2.SettingsCheckListener;
import app.listeners2.SettingsClickListener;
import app.listeners2.SettingsConfirmCallback;
import app.listeners2.SettingsDialogCallback;
import app.listeners2.SettingsResultCallback;
import app.listeners2.SettingsTask;
import app.listeners2.StatusCallback;

import text.charset.EventBus;

import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import dialog.LoadingDialog;
import dialog.OptionPickerDialogFragment;
import dialog.PermissionDialogFragment;

import app.audio.FeatureLogger;

/**
 * Settings screen. It builds its view binding by hand, then fills texts and visibility from
 * SettingsHolder.instance and AuthManagerHolder.INSTANCE. All dialogs are single instances
 * reused for every call.
 */
public class SettingsActivity extends BaseActivity<SettingsBinding> {

    public final OptionPickerDialogFragment tipDialog = new OptionPickerDialogFragment();
    /**
     * Raw list of the three speed labels. It stays null until initOptionLists runs, and the same
     * holds for the other option lists.
     */
    public List speedOptions;
    public List voiceOutputOptions;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * showActivationResult, checkEarphoneRequired and showErrorDialog all share this dialog. Each
     * one returns while it is added, so a pending activation, connect or error message blocks the
     * other two. Each caller rewrites title, message, cancelable and showNegative.
     * checkEarphoneRequired leaves listener as the last caller set it.
     */
    public final ConfirmDialogFragment activationDialog = new ConfirmDialogFragment();
    /** The auth tip shown when activation fails with authType 0. */
    public final dialog.TipDialogFragment authTipDialog = new dialog.TipDialogFragment();
    /**
     * Only showConfirmDialog fills this dialog, and it does so with a caller-supplied message and
     * listener.
     */
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    /**
     * Only showPermissionHint fills this dialog.
     */
    public final PermissionDialogFragment permissionDialog = new PermissionDialogFragment();
    public List serverTypeOptions;
    public final ConfirmDialogFragment messageDialog = new ConfirmDialogFragment();
    public List languageOptions;
    public static final int MODE_DEFAULT_INT = 0;
    /**
     * A value of 1 picks the unbind wording in showActivationResult and in the default branch of
     * showAuthError. Any other value picks the auth wording. It starts at 1.
     */
    public int authMode = 1;
    public final ActivityResultLauncher qrScanLauncher;

    {
        // It is assigned in an instance initializer, so the launcher exists from construction on,
        // before any lifecycle method runs. Results go to SettingsResultCallback with selector 0.
        qrScanLauncher = o(new SettingsResultCallback(this, 0), new ScanResultContract(2));
    }

    // 二维码扫描启动（需 CAMERA 权限）
    public static void startQrScan(SettingsActivity activity) {
        // The intent is built before the check so that both paths use the same one. Without the
        // grant, the intent goes into the confirm dialog's listener, so the scan can be started
        // from there after the prompt.
        Intent intent = new Intent(activity, QRCodeScanActivity.class);
        boolean cameraGranted = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (!cameraGranted) {
            activity.showConfirmDialog(activity.getString(R.string.camera_permission_prompt),
                    new EventBus(activity, intent, 14));
        } else {
            // The camera permission is already held, so the scan starts at once with no prompt.
            activity.qrScanLauncher.launch(intent);
        }
    }

    @Override
    public final a_2 createViewBinding() {
        // The view is inflated with no parent and attachToRoot false. Before each lookup, id is
        // set to the view being looked for. A failed lookup breaks out with id still naming that
        // view. For example, if tv_title is absent, id equals R.id.tv_title when the exception is
        // built.
        View root = getLayoutInflater().inflate(R.layout.ai_activity_settings, null, false);
        int id;
        // A break from this labeled block skips the return and falls through to the throw below
        // it.
        missingId:
        {
            // cl_title_bar, ll_ai_model_info, ll_automatic_broadcast, sv_content,
            // tv_ai_model_code, tv_ai_model_name and tv_contact_us_tip are only checked for
            // presence. They are not passed to the binding.
            id = R.id.cl_title_bar;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ll_ai_model_info;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.ll_automatic_broadcast;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.ll_broadcast_preference;
            ShapeLinearLayout llBroadcastPreference = ViewBindings.findChildViewById(root, id);
            if (llBroadcastPreference == null) {
                break missingId;
            }
            id = R.id.ll_contact_us;
            ShapeLinearLayout llContactUs = ViewBindings.findChildViewById(root, id);
            if (llContactUs == null) {
                break missingId;
            }
            id = R.id.ll_feedback;
            ShapeLinearLayout llFeedback = ViewBindings.findChildViewById(root, id);
            if (llFeedback == null) {
                break missingId;
            }
            id = R.id.ll_language_select;
            ShapeLinearLayout llLanguageSelect = ViewBindings.findChildViewById(root, id);
            if (llLanguageSelect == null) {
                break missingId;
            }
            id = R.id.ll_privacy_policy;
            ShapeLinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(root, id);
            if (llPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.ll_server_type;
            ShapeLinearLayout llServerType = ViewBindings.findChildViewById(root, id);
            if (llServerType == null) {
                break missingId;
            }
            id = R.id.ll_start_auth;
            ShapeLinearLayout llStartAuth = ViewBindings.findChildViewById(root, id);
            if (llStartAuth == null) {
                break missingId;
            }
            id = R.id.ll_switch_license;
            ShapeLinearLayout llSwitchLicense = ViewBindings.findChildViewById(root, id);
            if (llSwitchLicense == null) {
                break missingId;
            }
            id = R.id.ll_user_agreement;
            ShapeLinearLayout llUserAgreement = ViewBindings.findChildViewById(root, id);
            if (llUserAgreement == null) {
                break missingId;
            }
            id = R.id.ll_version;
            ShapeLinearLayout llVersion = ViewBindings.findChildViewById(root, id);
            if (llVersion == null) {
                break missingId;
            }
            id = R.id.ll_voice_assistant;
            ShapeLinearLayout llVoiceAssistant = ViewBindings.findChildViewById(root, id);
            if (llVoiceAssistant == null) {
                break missingId;
            }
            id = R.id.ll_voice_speed;
            ShapeLinearLayout llVoiceSpeed = ViewBindings.findChildViewById(root, id);
            if (llVoiceSpeed == null) {
                break missingId;
            }
            id = R.id.ll_voice_wakeup;
            ShapeLinearLayout llVoiceWakeup = ViewBindings.findChildViewById(root, id);
            if (llVoiceWakeup == null) {
                break missingId;
            }
            id = R.id.sv_content;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.sw_automatic_broadcast;
            Switch swAutomaticBroadcast = ViewBindings.findChildViewById(root, id);
            if (swAutomaticBroadcast == null) {
                break missingId;
            }
            id = R.id.sw_voice_assistant;
            Switch swVoiceAssistant = ViewBindings.findChildViewById(root, id);
            if (swVoiceAssistant == null) {
                break missingId;
            }
            id = R.id.sw_voice_wake_up;
            Switch swVoiceWakeUp = ViewBindings.findChildViewById(root, id);
            if (swVoiceWakeUp == null) {
                break missingId;
            }
            id = R.id.tv_ai_model_code;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tv_ai_model_name;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tv_broadcast_preference;
            TextView tvBroadcastPreference = ViewBindings.findChildViewById(root, id);
            if (tvBroadcastPreference == null) {
                break missingId;
            }
            id = R.id.tv_contact_us_tip;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(root, id);
            if (tvLanguage == null) {
                break missingId;
            }
            id = R.id.tv_server_type;
            TextView tvServerType = ViewBindings.findChildViewById(root, id);
            if (tvServerType == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_tts_speed;
            TextView tvTtsSpeed = ViewBindings.findChildViewById(root, id);
            if (tvTtsSpeed == null) {
                break missingId;
            }
            id = R.id.tv_version_name;
            TextView tvVersionName = ViewBindings.findChildViewById(root, id);
            if (tvVersionName == null) {
                break missingId;
            }
            id = R.id.tv_wake_up_tip;
            TextView tvWakeUpTip = ViewBindings.findChildViewById(root, id);
            if (tvWakeUpTip == null) {
                break missingId;
            }
            // The argument order must match SettingsBinding's constructor parameters. The cast
            // also requires the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new SettingsBinding((ConstraintLayout) root, ivBack,
                    llBroadcastPreference, llContactUs, llFeedback, llLanguageSelect,
                    llPrivacyPolicy, llServerType, llStartAuth, llSwitchLicense,
                    llUserAgreement, llVersion, llVoiceAssistant, llVoiceSpeed,
                    llVoiceWakeup, swAutomaticBroadcast, swVoiceAssistant, swVoiceWakeUp,
                    tvBroadcastPreference, tvLanguage, tvServerType, tvTitle, tvTtsSpeed,
                    tvVersionName, tvWakeUpTip);
        }
        // getResourceName returns the full package:type/entry form, so the message names the exact
        // missing view.
        String resourceName = root.getResources().getResourceName(id);
        // Any missing required view aborts binding creation with this exception instead of
        // returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initOptionLists() {
        // List order matches the appMode speed values shown in refreshSettingsView: 30, 50, 70 for
        // slow, normal, fast.
        speedOptions = List.of(getString(R.string.slow), getString(R.string.normal), getString(R.string.fast));
        // List order matches sortOrder 0, 1, 2 as shown in refreshSettingsView.
        voiceOutputOptions = List.of(getString(R.string.follow_system), getString(R.string.speaker), getString(R.string.earphone));
        // The order follows the serverType branches in refreshSettingsView: 0 for auto, then the
        // China constant, then the other constant.
        serverTypeOptions = List.of(getString(R.string.ai_auto), getString(R.string.server_type_china), getString(R.string.server_type_other));
        // The list has 18 entries, with follow_system first. The entries are not in the order of
        // the locale branches in refreshSettingsView, and that method picks the shown label from
        // the locale, not from an index here.
        languageOptions = List.of(
                getString(R.string.follow_system),
                getString(R.string.language_select_english),
                getString(R.string.language_select_chinese_simplified),
                getString(R.string.language_select_chinese_traditional),
                getString(R.string.language_select_french),
                getString(R.string.language_select_german),
                getString(R.string.language_select_russian),
                getString(R.string.language_select_vietnamese),
                getString(R.string.language_select_japanese),
                getString(R.string.language_select_italian),
                getString(R.string.language_select_spanish),
                getString(R.string.language_select_ukrainian),
                getString(R.string.language_select_thai),
                getString(R.string.language_select_korean),
                getString(R.string.language_select_indonesian),
                getString(R.string.language_select_czech),
                getString(R.string.language_select_arabic),
                getString(R.string.language_select_polish)
        );
    }

    @Override
    public final void bindListeners() {
        // The title reacts to a long press only. Selector 1 picks the action inside
        // LongClickListener.
        binding.tvTitle.setOnLongClickListener(new LongClickListener(this, 1));
        // Each row gets a SettingsClickListener with a distinct selector from 0 to 11. The number
        // alone decides which action that class runs, so swapping two numbers swaps the actions of
        // two rows.
        binding.ivBack.setOnClickListener(new SettingsClickListener(this, 6));
        binding.llVoiceSpeed.setOnClickListener(new SettingsClickListener(this, 7));
        binding.llBroadcastPreference.setOnClickListener(new SettingsClickListener(this, 8));
        // Unlike the other two switches, this listener receives the activity, and its selector
        // comes first in the argument list.
        binding.swVoiceAssistant.setOnCheckedChangeListener(new SettingsToggleListener(3, this));
        // These two switch listeners get only a selector, 0 or 1, and no activity reference.
        binding.swVoiceWakeUp.setOnCheckedChangeListener(new SettingsCheckListener(0));
        binding.swAutomaticBroadcast.setOnCheckedChangeListener(new SettingsCheckListener(1));
        binding.llPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 9));
        binding.llUserAgreement.setOnClickListener(new SettingsClickListener(this, 10));
        binding.llContactUs.setOnClickListener(new SettingsClickListener(this, 11));
        binding.llFeedback.setOnClickListener(new SettingsClickListener(this, 0));
        binding.llVersion.setOnClickListener(new SettingsClickListener(this, 1));
        binding.llServerType.setOnClickListener(new SettingsClickListener(this, 2));
        binding.llLanguageSelect.setOnClickListener(new SettingsClickListener(this, 3));
        binding.llStartAuth.setOnClickListener(new SettingsClickListener(this, 4));
        binding.llSwitchLicense.setOnClickListener(new SettingsClickListener(this, 5));
    }

    @Override
    public final void refreshSettingsView() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);

        // The shared settings are read again on every refresh, so changes made elsewhere appear
        // the next time this runs.
        AppSettings settings = SettingsHolder.instance;
        int mode = settings.appMode;
        // The values 30, 50 and 70 map to slow, normal and fast. Any other value shows normal, so
        // a stored 40 reads the same as 50.
        if (mode == 50) {
            binding.tvTtsSpeed.setText(getString(R.string.normal));
        } else if (mode == 30) {
            binding.tvTtsSpeed.setText(getString(R.string.slow));
        } else if (mode == 70) {
            binding.tvTtsSpeed.setText(getString(R.string.fast));
        } else {
            binding.tvTtsSpeed.setText(getString(R.string.normal));
        }


        // A sortOrder outside 0 to 2, such as 3, leaves the label as the layout or a previous
        // refresh set it.
        int sortOrder = settings.sortOrder;
        if (sortOrder == 0) {
            binding.tvBroadcastPreference.setText(R.string.follow_system);
        } else if (sortOrder == 1) {
            binding.tvBroadcastPreference.setText(R.string.speaker);
        } else if (sortOrder == 2) {
            binding.tvBroadcastPreference.setText(R.string.earphone);
        }

        // As with sortOrder, a serverType that matches no branch leaves the label unchanged.
        int serverType = settings.serverType;
        String constantsTag = Constants.TAG;
        if (serverType == 0) {
            binding.tvServerType.setText(R.string.ai_auto);
        } else if (serverType == Constants.SERVER_TYPE_CHINA) {
            binding.tvServerType.setText(R.string.server_type_china);
        } else if (serverType == Constants.SERVER_TYPE_OTHER) {
            binding.tvServerType.setText(R.string.server_type_other);
        }


        // setChecked calls an attached OnCheckedChangeListener when the state actually changes. If
        // bindListeners has already run, a refresh that flips a switch also runs that switch's
        // listener.
        binding.swAutomaticBroadcast.setChecked(settings.autoPlay);
        binding.swVoiceAssistant.setChecked(settings.enableAutoTag);
        binding.swVoiceWakeUp.setChecked(settings.darkMode);


        // An English context shows assistantAlias, and any other context shows assistantName. The
        // chosen value fills the format argument of voice_wake_up_tip.
        boolean isEnglish = ActivityContextHelper.isEnglish(this);
        String wakeUpKeyword = isEnglish
                ? settings.assistantAlias
                : settings.assistantName;
        binding.tvWakeUpTip.setText(getString(R.string.voice_wake_up_tip, wakeUpKeyword));


        // A single flag, showPolicyLinks, shows or hides both the privacy policy row and the user
        // agreement row.
        binding.llPrivacyPolicy.setVisibility(
                settings.showPolicyLinks ? View.VISIBLE : View.GONE);
        binding.llUserAgreement.setVisibility(
                settings.showPolicyLinks ? View.VISIBLE : View.GONE);
        binding.llBroadcastPreference.setVisibility(
                settings.showBroadcastPreference ? View.VISIBLE : View.GONE);
        binding.llContactUs.setVisibility(
                settings.showContactUs ? View.VISIBLE : View.GONE);
        binding.llFeedback.setVisibility(
                settings.enableFeedback ? View.VISIBLE : View.GONE);
        binding.llVersion.setVisibility(
                settings.showVersion ? View.VISIBLE : View.GONE);
        binding.llVoiceAssistant.setVisibility(
                settings.showVoiceAssistant ? View.VISIBLE : View.GONE);
        // The wake-up row follows enableAutoTag, the same flag that checks swVoiceAssistant. The
        // row is visible exactly when that switch was set on by this refresh.
        binding.llVoiceWakeup.setVisibility(
                settings.enableAutoTag ? View.VISIBLE : View.GONE);


        AuthManager authManager = AuthManagerHolder.INSTANCE;
        boolean switchLicenseVisible = false;
        // Two conditions are both needed: showSwitchLicense and an authType of 0 or 1. For
        // example, authType 2 hides the row even when the flag is set.
        if (settings.showSwitchLicense) {
            switchLicenseVisible = authManager.authType == 0
                    || authManager.authType == 1;
        }
        binding.llSwitchLicense.setVisibility(switchLicenseVisible ? View.VISIBLE : View.GONE);


        // No settings flag gates this row. It shows only while the user is not authorized and
        // authType is 0 or 1.
        boolean startAuthVisible = !authManager.isAuthorized()
                && (authManager.authType == 0 || authManager.authType == 1);
        binding.llStartAuth.setVisibility(startAuthVisible ? View.VISIBLE : View.GONE);

        // 服务器类型切换：仅在开启该项时更新可见性
        if (settings.showServerType) {
            // The row needs authorization and a remainingCount equal to REMAINING_UNLIMITED, so
            // any finite count hides it. When showServerType is false, the row keeps whatever
            // visibility it already had.
            boolean serverSwitchVisible = authManager.isAuthorized()
                    && authManager.remainingCount == Constants.REMAINING_UNLIMITED;
            binding.llServerType.setVisibility(serverSwitchVisible ? View.VISIBLE : View.GONE);
        }


        binding.llLanguageSelect.setVisibility(
                settings.showLanguageSelect ? View.VISIBLE : View.GONE);


        String versionName;
        // If the package lookup throws NameNotFoundException, the error is logged and the label
        // falls back to a bare "V".
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FeatureLogger.logError("AppUtil", "Package name not found " + e.getMessage());
            versionName = "";
        }
        binding.tvVersionName.setText("V" + versionName);


        // English is matched by language alone, so en-GB shows English. Chinese needs both
        // language and country: zh-CN gives simplified and zh-TW gives traditional, while zh-HK
        // matches neither and falls to follow_system.
        Locale l = ActivityContextHelper.getAppLocale();
        FeatureLogger.logDebug("initLanguageView ", l.getLanguage() + " " + l.getCountry());
        if (l.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_english);
        } else if (l.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())
                && l.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            binding.tvLanguage.setText(R.string.language_select_chinese_simplified);
        } else if (l.getLanguage().equals(Locale.TRADITIONAL_CHINESE.getLanguage())
                && l.getCountry().equals(Locale.TRADITIONAL_CHINESE.getCountry())) {
            binding.tvLanguage.setText(R.string.language_select_chinese_traditional);
        } else if (l.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_french);
        } else if (l.getLanguage().equals(Locale.GERMAN.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_german);
        } else if (l.getLanguage().equals(Locale.ITALIAN.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_italian);
        } else if (l.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_japanese);
        } else if (l.getLanguage().equals(Locale.KOREAN.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_korean);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("es").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_spanish);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("ru").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_russian);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("vi").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_vietnamese);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("uk").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_ukrainian);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("th").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_thai);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("id").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_indonesian);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("cs").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_czech);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("ar").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_arabic);
        } else if (l.getLanguage().equals(Locale.forLanguageTag("pl").getLanguage())) {
            binding.tvLanguage.setText(R.string.language_select_polish);
        } else {
            // Any language without a branch above shows follow_system.
            binding.tvLanguage.setText(R.string.follow_system);
        }
    }

    /**
     * The work is posted with runOnUiThread, so this can be called from a background thread.
     * SettingsTask with selector 2 does the actual dismissal on the UI thread.
     */
    public final void dismissTip() {
        runOnUiThread(new SettingsTask(this, 2));
    }

    /**
     * The already-added check and setCancelable run right away on the calling thread. Showing the
     * dialog is left to SettingsTask with selector 0 on the UI thread.
     */
    public final void showLoading() {
        if (loadingDialog.isAdded()) {
            return;
        }
        loadingDialog.setCancelable(false);
        runOnUiThread(new SettingsTask(this, 0));
    }

    /**
     * A call made while this dialog is added is dropped with its message and listener. For
     * example, the camera prompt from startQrScan does not replace a pending voice-permission
     * prompt. The title is always ai_tip, and the negative button is shown.
     */
    public final void showConfirmDialog(String message, DialogActionListener listener) {
        if (confirmDialog.isAdded()) {
            return;
        }
        confirmDialog.iconResId = 0;
        confirmDialog.showNegative = true;
        confirmDialog.title = getString(R.string.ai_tip);
        confirmDialog.message = message;
        confirmDialog.listener = listener;
        confirmDialog.show(p(), tag);
    }

    // 显示权限引导弹窗
    public static void showPermissionHint(SettingsActivity activity, String permissionDesc) {
        // Same guard as the other dialogs. The caller's description becomes the body under the
        // permission_hint title.
        if (activity.permissionDialog.isAdded()) {
            return;
        }
        activity.permissionDialog.title = activity.getString(R.string.permission_hint);
        activity.permissionDialog.content = permissionDesc;
        activity.permissionDialog.show(activity.p(), activity.tag);
    }

    // 通用权限检查 + 弹窗引导申请
    public final void requestVoicePermissions(StatusCallback callback) {
        List permissions;
        boolean needBluetoothPermission;
        // A value above 30 means API 31 and later, where BLUETOOTH_CONNECT is a runtime
        // permission. On API 30 and below, only RECORD_AUDIO is requested.
        if (Build.VERSION.SDK_INT > 30) {
            permissions = List.of(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.BLUETOOTH_CONNECT);
            needBluetoothPermission = true;
        } else {
            permissions = List.of(android.Manifest.permission.RECORD_AUDIO);
            needBluetoothPermission = false;
        }
        boolean hasAudioPermission = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        // The Bluetooth check counts as passed when it is not needed. The list given to
        // PermissionRequest still holds every permission for this API level, even one that is
        // already granted.
        boolean hasBluetoothPermission = !needBluetoothPermission
                || ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        // The granted outcome runs synchronously when everything is already held (the same call
        // the permission request makes on a grant). Otherwise it is passed to PermissionRequest
        // together with the list to request.
        if (hasAudioPermission && hasBluetoothPermission) {
            callback.onError();
        } else {
            showConfirmDialog(getString(R.string.voice_assistant_permission_prompt),
                    new PermissionRequest(this, permissions, callback, 2));
        }
    }

    /**
     * This variant is cancelable and shows one button. Its message depends on authMode:
     * ai_unbind_suceess for 1, auth_success otherwise. SettingsConfirmCallback with selector 0
     * handles the dismissal.
     */
    public static void showActivationResult(SettingsActivity activity) {
        if (activity.activationDialog.isAdded()) {
            return;
        }
        activity.activationDialog.iconResId = 0;
        activity.activationDialog.setCancelable(true);
        activity.activationDialog.showNegative = false;
        activity.activationDialog.title = activity.getString(R.string.ai_tip);
        activity.activationDialog.message = activity.authMode == 1
                ? activity.getString(R.string.ai_unbind_suceess)
                : activity.getString(R.string.auth_success);
        activity.activationDialog.listener = new SettingsConfirmCallback(activity, 0);
        activity.activationDialog.show(activity.p(), activity.tag);
    }

    // 返回 true 表示已拦截并提示用户
    public static boolean checkEarphoneRequired(SettingsActivity activity) {
        // First gate: when ToastHelper.isConnected is false, the method returns true whether or
        // not the connect_tip dialog could be shown. The dialog cannot be cancelled, so the user
        // must press its single button.
        if (!ToastHelper.isConnected(activity)) {
            if (activity.activationDialog.isAdded()) {
                return true;
            }
            activity.activationDialog.iconResId = 0;
            activity.activationDialog.setCancelable(false);
            activity.activationDialog.showNegative = false;
            activity.activationDialog.title = activity.getString(R.string.ai_tip);
            activity.activationDialog.message = activity.getString(R.string.connect_tip);
            activity.activationDialog.show(activity.p(), activity.tag);
            return true;
        }
        // Second gate: only when enableAnimation is set does a missing earphone block the action,
        // with a toast. With the flag off, a connected device returns false whatever the earphone
        // state.
        boolean notifyEnabled = SettingsHolder.instance.enableAnimation;
        if (notifyEnabled && !DefaultConfigHolder.value.isEarphoneConnected()) {
            ToastHelper.showToast(activity,
                    activity.getString(R.string.use_earphone_tip));
            return true;
        }
        return false;
    }

    public static void showAuthError(SettingsActivity activity, int errorCode, String msg) {
        String hint;
        // Several codes share one text: 103, 107 and -1 give auth_fail, and 110 and 112 give the
        // same duplicate-license text. Codes with no case, such as 200, use authMode as in
        // showActivationResult.
        switch (errorCode) {
            case 0 -> hint = activity.getString(R.string.auth_success);
            case 101 -> hint = activity.getString(R.string.ai_activation_failed_license_invalid);
            case 102 -> hint = activity.getString(R.string.ai_activation_failed_license_used);
            case 103, 107 -> hint = activity.getString(R.string.auth_fail);
            case 104 -> hint = activity.getString(R.string.ai_activation_failed_param_incomplete);
            case 105 -> hint = activity.getString(R.string.ai_activation_failed_expired);
            case 106 -> hint = activity.getString(R.string.ai_activation_failed_license_format_error);
            case 108 -> hint = activity.getString(R.string.ai_unbind_failed_already_bound);
            case 109 -> hint = activity.getString(R.string.ai_unbind_failed_not_activated);
            case 110 -> hint = activity.getString(R.string.ai_activation_failed_license_used_duplicate);
            case 111 -> hint = activity.getString(R.string.ai_unbind_failed_remote_server_error);
            case 112 -> hint = activity.getString(R.string.ai_activation_failed_license_used_duplicate);
            case 113 -> hint = activity.getString(R.string.ai_activation_failed_header_data_error);
            case 114 -> hint = activity.getString(R.string.ai_activation_failed_request_data_error);
            case 500 -> hint = activity.getString(R.string.ai_activation_failed_network_error);
            case 501 -> hint = activity.getString(R.string.ai_activation_failed_network_error_duplicate);
            case 502 -> hint = activity.getString(R.string.ai_activation_failed_network_error_triple);
            case -1 -> hint = activity.getString(R.string.auth_fail);
            default -> hint = activity.authMode == 1
                    ? activity.getString(R.string.ai_unbind_failed)
                    : activity.getString(R.string.auth_fail);
        }
        // The message is the hint, then the code in full-width parentheses, then a newline and the
        // caller's text. For example, code 105 with msg "x" gives the expired text followed by
        // （105） and then x on the next line. Code 0 also goes through this error dialog.
        activity.showErrorDialog(
                new StringBuilder().append(hint).append("（").append(errorCode).append("）\n").append(msg).toString());
    }

    /**
     * If activationDialog is already added, this message is dropped, so a connect or activation
     * dialog still on screen hides the error. Otherwise a single-button dialog that cannot be
     * cancelled is shown, and SettingsDialogCallback with selector 0 handles its action.
     */
    public final void showErrorDialog(String message) {
        if (activationDialog.isAdded()) {
            return;
        }
        activationDialog.iconResId = 0;
        activationDialog.setCancelable(false);
        activationDialog.showNegative = false;
        activationDialog.title = getString(R.string.ai_tip);
        activationDialog.message = message;
        activationDialog.listener = new SettingsDialogCallback(this, 0);
        activationDialog.show(p(), tag);
    }
}
