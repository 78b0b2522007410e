/*
 * Observes two values for the more-settings screen: with action 0, a VolumeLevel is copied into
 * the reset dialog's currentLevel; with any other action, a Boolean false finishes the screen.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.garnelix.audio.ui.MoreSettingActivity;
import volume.VolumeLevel;

/**
 * 更多设置界面的数据观察
 */
public final class MoreSettingObserver implements Observer<Object> {
    public final int action;
    public final MoreSettingActivity activity;

    public MoreSettingObserver(MoreSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final MoreSettingActivity activity = this.activity;
        switch (this.action) {
            case 0:
                VolumeLevel volume = (VolumeLevel) obj;
                int i = MoreSettingActivity.DEFAULT_STATE;
                // Each emission overwrites currentLevel with the latest level.
                activity.resetDialog.currentLevel = volume.level;
                break;
            default:
                Boolean state = (Boolean) obj;
                int j = MoreSettingActivity.DEFAULT_STATE;
                // true leaves the screen open; a null value would throw NullPointerException while
                // unboxing.
                if (!state) {
                    activity.finish();
                }
                break;
        }
    }
}
