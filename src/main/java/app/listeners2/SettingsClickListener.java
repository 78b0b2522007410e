package app.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.WebActivity;

import java.util.List;
import java.util.Locale;

import app.config.AppSettings;
import app.config.SettingsHolder;
import app.util.ActivityContextHelper;
import app.work.ToastHelper;
import dialog.OptionPickerDialogFragment;

/**
 * AI settings rows: 0 feedback, 1 version, 2 server type, 3 app language, 4 start authorisation,
 * 5 switch licence, 6 back, 7 speech speed, 8 broadcast preference, 9 privacy policy, 10 user
 * agreement, 11 contact us. The pickers' choices are handled by SettingsResultCallback (mode 1
 * broadcast preference, 2 speech speed, 3 language).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppSettings settings = SettingsHolder.instance;
        switch (kind) {
            case 0:
                ActivityContextHelper.startActivity(activity, FeedbackActivity.class);
                return;
            case 1:
                try {
                    String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    ToastHelper.showToast(activity, "V" + version);
                } catch (PackageManager.NameNotFoundException e) {
                    // The app's own package is always installed.
                }
                return;
            case 2:
                new SettingsConfirmCallback(activity, 1).onPositive();
                return;
            case 3:
                showPicker(activity.languageOptions, 3, 0);
                return;
            case 4:
                // Once the voice permissions are held, SettingsCallback starts the authorisation.
                activity.requestVoicePermissions(new SettingsCallback(activity));
                return;
            case 5:
                // Once the voice permissions are held, the switch-licence question is shown.
                activity.requestVoicePermissions(new SettingsDialogCallback(activity, 1));
                return;
            case 6:
                activity.finish();
                return;
            case 7:
                // Speeds 30, 50 and 70 are the picker's rows 0, 1 and 2.
                int speed = settings.appMode;
                showPicker(activity.speedOptions, 2, speed == 30 ? 0 : speed == 70 ? 2 : 1);
                return;
            case 8:
                showPicker(activity.voiceOutputOptions, 1, Math.max(0, Math.min(2, settings.sortOrder)));
                return;
            case 9:
                ToastHelper.showPrivacyPolicy(activity);
                return;
            case 10:
                ToastHelper.showUserAgreement(activity);
                return;
            default: {
                // The about page carries the contact details.
                boolean zh = Locale.CHINESE.getLanguage().equals(ActivityContextHelper.getLocale(activity).getLanguage());
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", activity.getString(R.string.about_us));
                intent.putExtra("url", "http://app.example/index.php/home/web/about?lang=" + (zh ? "zh" : "en"));
                activity.startActivity(intent);
            }
        }
    }

    private void showPicker(List options, int mode, int position) {
        OptionPickerDialogFragment picker = activity.tipDialog;
        if (picker.isAdded()) {
            return;
        }
        if (options != null) {
            picker.options = options;
        }
        picker.callback = new SettingsResultCallback(activity, mode);
        picker.defaultPosition = position;
        picker.show(activity.p(), activity.tag);
    }
}
