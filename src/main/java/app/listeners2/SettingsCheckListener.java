package app.listeners2;

import android.widget.CompoundButton;

import app.config.AppSettings;
import app.config.SettingsHolder;
import app.prefs.ConfigHolder;

/**
 * AI settings switches set by the user: kind 0 voice wake-up (settings.darkMode, saved as
 * "voice_wake_up"), kind 1 automatic broadcast of results (settings.autoPlay, saved as
 * "automatic_broadcast"). Changes made by code (setChecked) are not saved again.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public SettingsCheckListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!button.isPressed()) {
            return;
        }
        AppSettings settings = SettingsHolder.instance;
        if (kind == 0) {
            settings.darkMode = isChecked;
            ConfigHolder.getInstance().putBoolean2("voice_wake_up", isChecked);
        } else {
            settings.autoPlay = isChecked;
            ConfigHolder.getInstance().putBoolean2("automatic_broadcast", isChecked);
        }
    }
}
