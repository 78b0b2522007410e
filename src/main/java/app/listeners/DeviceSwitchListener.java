/*
 * Turns a switch on the device screen into a repository command: action 0 calls setWorkMode, and
 * any other action calls sendOneDragTwo. Checked maps to SwitchState.ON and unchecked to
 * SwitchState.OFF.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.garnelix.audio.ui.DeviceActivity;
import app.settings.SwitchState;

/**
 * 设备界面开关按钮事件
 */
public final class DeviceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final DeviceActivity activity;

    public DeviceSwitchListener(DeviceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SwitchState on = SwitchState.ON;
        SwitchState off = SwitchState.OFF;
        switch (this.action) {
            case 0:
                int i1 = DeviceActivity.DEFAULT_FLAG;
                // 只处理用户手动切换
                if (buttonView.isPressed()) {
                    activity.viewModel.repository.setWorkMode(!isChecked ? off : on);
                }
                break;
            default:
                int j = DeviceActivity.DEFAULT_FLAG;
                if (buttonView.isPressed()) {
                    activity.viewModel.repository.sendOneDragTwo(!isChecked ? off : on);
                }
                break;
        }
    }
}
