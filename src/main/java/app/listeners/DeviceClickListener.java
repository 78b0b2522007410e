/*
 * One click handler class serves every control on the device screen, and the action code fixed at
 * construction picks its effect. Codes 0 to 4 close the screen or open the settings screens, and 5
 * opens the rename dialog. Codes 6 to 8 send a noise-control mode to the repository. The remaining
 * codes set a gain level for whichever of the noise-cancelling or transparency buttons is
 * selected.
 */
package app.listeners;

import android.view.View;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.DeviceActivity;
import com.garnelix.audio.ui.EqSettingActivity;
import com.garnelix.audio.ui.FirmwareUpgradeActivity;
import com.garnelix.audio.ui.KeySettingActivity;
import com.garnelix.audio.ui.MoreSettingActivity;
import com.selviro.lib.util.ActivityUtil;

import app.bluetooth.upgrade.DialogListener;
import app.databinding.DeviceBinding;
import app.dialog.InputDialogFragment;
import app.model.AncMode;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceActivity activity;
    public final int action;

    public DeviceClickListener(DeviceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: // 返回键点击
                activity.finish();
                break;
            case 1: // 跳转均衡器
                ActivityUtil.jump(activity, EqSettingActivity.class);
                break;
            case 2: // 跳转按键设置
                ActivityUtil.jump(activity, KeySettingActivity.class);
                break;
            case 3: // 固件升级
                ActivityUtil.jump(activity, FirmwareUpgradeActivity.class);
                break;
            case 4: // 更多设置
                ActivityUtil.jump(activity, MoreSettingActivity.class);
                break;
            case 5: { // 编辑设备名称
                InputDialogFragment inputDialog = activity.inputDialog;
                // The activity owns a single dialog that is reused. It is configured and shown
                // only when not already added, so repeated taps do nothing while it is open.
                if (!inputDialog.isAdded()) {
                    inputDialog.titleText = activity.getString(R.string.edit_device_name);
                    inputDialog.hint = activity.getString(R.string.please_enter_name);
                    inputDialog.listener = new DialogListener(2, activity);
                    inputDialog.show(activity.p(), activity.tag);
                }
                break;
            }
            case 6: // 降噪点击
                // This click does not change which button is selected; that selection is set where
                // AncMode values are observed.
                activity.viewModel.repository.setAncMode(AncMode.ANC);
                break;
            case 7: // 关闭点击
                activity.viewModel.repository.setAncMode(AncMode.OFF);
                break;
            case 8: // 通透点击
                activity.viewModel.repository.setAncMode(AncMode.PASS);
                break;
            // Level 1 goes to whichever mode button is selected. With the off button selected,
            // neither branch runs and the tap does nothing.
            case 9: // 强度-弱
                if (((DeviceBinding) activity.binding).ancButton.isSelected()) {
                    activity.viewModel.repository.setAncGain(1);
                } else if (((DeviceBinding) activity.binding).passButton.isSelected()) {
                    activity.viewModel.repository.setTransparencyGain(1);
                }
                break;
            case 10: // 强度-中
                if (((DeviceBinding) activity.binding).ancButton.isSelected()) {
                    activity.viewModel.repository.setAncGain(2);
                } else if (((DeviceBinding) activity.binding).passButton.isSelected()) {
                    activity.viewModel.repository.setTransparencyGain(2);
                }
                break;
            // Every code above 10 falls here and sends level 3, so any unlisted code behaves as
            // the strong setting.
            default: // 强度-强
                if (((DeviceBinding) activity.binding).ancButton.isSelected()) {
                    activity.viewModel.repository.setAncGain(3);
                } else if (((DeviceBinding) activity.binding).passButton.isSelected()) {
                    activity.viewModel.repository.setTransparencyGain(3);
                }
                break;
        }
    }
}
