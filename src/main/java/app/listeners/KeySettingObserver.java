/*
 * Observes two kinds of LiveData values for the key-setting screen and tells them apart by the
 * action code fixed at construction. Code 0 expects a Boolean connection flag and closes the
 * activity when it is false. Any other code expects a UiInfo. It fills the four label views for
 * one, two and three clicks and long press from the functions of the side held in the activity's
 * view model, so the labels follow whichever side was last selected.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import binding.KeySettingBinding;

import com.garnelix.audio.data.DeviceSide;
import com.garnelix.audio.data.UiInfo;
import com.garnelix.audio.ui.KeySettingActivity;
import com.selviro.lib.util.LogUtil;

/**
 * The raw Observer type lets one class take both Boolean and UiInfo values; the cast in each
 * branch relies on the action code matching the LiveData it was registered on.
 */
public final class KeySettingObserver implements Observer {

    public final int action;
    public final KeySettingActivity activity;

    public KeySettingObserver(KeySettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (action) {
            default -> {
                UiInfo deviceState = (UiInfo) o;
                DeviceSide deviceSide = activity.viewModel.deviceSide;
                // A null state or no selected side leaves the labels as they were.
                if (deviceState != null && deviceSide != null) {
                    if (deviceSide == DeviceSide.LEFT) {
                        ((KeySettingBinding) (activity.presenter)).tvOneClick.setText(KeySettingActivity.getFunctionStringRes(deviceState.getLeftOneClickFunction()));
                        ((KeySettingBinding) (activity.presenter)).tvTwoClick.setText(KeySettingActivity.getFunctionStringRes(deviceState.getLeftTwoClickFunction()));
                        ((KeySettingBinding) (activity.presenter)).tvThreeClick.setText(KeySettingActivity.getFunctionStringRes(deviceState.getLeftThreeClickFunction()));
                        ((KeySettingBinding) (activity.presenter)).tvLongClick.setText(KeySettingActivity.getFunctionStringRes(deviceState.getLeftLongClickFunction()));
                    } else if (deviceSide == DeviceSide.RIGHT) {
                        ((KeySettingBinding) (activity.presenter)).tvOneClick.setText(KeySettingActivity.getFunctionStringRes(deviceState.getRightOneClickFunction()));
                        ((KeySettingBinding) (activity.presenter)).tvTwoClick.setText(KeySettingActivity.getFunctionStringRes(deviceState.getRightTwoClickFunction()));
                        ((KeySettingBinding) (activity.presenter)).tvThreeClick.setText(KeySettingActivity.getFunctionStringRes(deviceState.getRightThreeClickFunction()));
                        ((KeySettingBinding) (activity.presenter)).tvLongClick.setText(KeySettingActivity.getFunctionStringRes(deviceState.getRightLongClickFunction()));
                    } else LogUtil.debug(activity.tag, "NO MATCH SIDE");
                }
            }
            case 0 -> {
                boolean connected = (Boolean) o;
                int state = KeySettingActivity.DEFAULT_FLAG;
                boolean enable = connected;
                // A true value changes nothing; only a lost connection closes the screen.
                if (!enable) activity.finish();
            }
        }
    }
}
