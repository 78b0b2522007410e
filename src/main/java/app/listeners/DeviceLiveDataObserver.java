/*
 * One observer class updates the device screen from several live data streams. The mode fixed at
 * construction decides how the incoming value is cast and shown: device name and image, battery
 * levels, noise-control button selection, closing on disconnect, or the two switch states. Each
 * value is cast without checks, so an observer must only be attached to data of the matching type.
 */
package app.listeners;

import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.ui.DeviceActivity;

import androidx.lifecycle.Observer;

import app.databinding.DeviceBinding;
import app.device.DeviceManager;
import app.model.AncMode;
import app.settings.SwitchState;
import app.device.model.BatteryType;
import product.DeviceStatus;

public final class DeviceLiveDataObserver implements Observer<Object> {

    public final DeviceActivity activity;
    public final int mode;

    public DeviceLiveDataObserver(DeviceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0: { // 设备信息
                DeviceInfo info = (DeviceInfo) value;
                ((DeviceBinding) activity.binding).deviceNameText.setText(info.getDeviceName());
                ((DeviceBinding) activity.binding).deviceImage.setImageResource(info.getImageResId());
                break;
            }
            case 1: { // 电量
                BatteryInfo info = (BatteryInfo) value;
                int leftBattery = info.getLeftBattery();
                int rightBattery = info.getRightBattery();
                int caseBattery = info.getCaseBattery();
                DeviceStatus model = DeviceManager.INSTANCE.getCurrentDeviceModel();
                DeviceBinding binding = (DeviceBinding) activity.binding;
                // Single-battery models show only the left level, written into the case text
                // field, and the left, right and case icon views keep whatever they showed before.
                if (model != null && model.getBatteryType() == BatteryType.SINGLE) {
                    binding.caseBatteryText.setText(leftBattery + "%");
                } else {
                    // 8 and 0 are View.GONE and View.VISIBLE. A case level of 0 hides the case
                    // icon and text, while 45 shows them with "45%".
                    binding.caseBatteryImage.setVisibility(caseBattery == 0 ? 8 : 0);
                    binding.caseBatteryText.setVisibility(caseBattery == 0 ? 8 : 0);
                    binding.leftBatteryText.setText(leftBattery + "%");
                    binding.rightBatteryText.setText(rightBattery + "%");
                    binding.caseBatteryText.setText(caseBattery + "%");
                }
                // For one specific product name, the case text is overwritten afterward with the
                // right earbud level, whichever branch ran above.
                if (model != null && "S820".equals(model.getProductName())) {
                    binding.caseBatteryText.setText(rightBattery + "%");
                }
                break;
            }
            case 2: { // 降噪模式
                AncMode ancMode = (AncMode) value;
                ((DeviceBinding) activity.binding).ancButton.setSelected(ancMode == AncMode.ANC);
                ((DeviceBinding) activity.binding).offButton.setSelected(ancMode == AncMode.OFF);
                ((DeviceBinding) activity.binding).passButton.setSelected(ancMode == AncMode.PASS);
                break;
            }
            case 3: { // 连接断开时关闭页面
                Boolean connected = (Boolean) value;
                if (!connected) {
                    activity.finish();
                }
                break;
            }
            case 4:
                ((DeviceBinding) activity.binding).autoSwitch.setChecked((SwitchState) value == SwitchState.ON);
                break;
            // Every mode above 4 lands here and drives the speak switch.
            default:
                ((DeviceBinding) activity.binding).speakSwitch.setChecked((SwitchState) value == SwitchState.ON);
                break;
        }
    }
}
