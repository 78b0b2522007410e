/*
 * Routes one LiveData stream to DeviceModelImpl. The type fixed at construction picks which deal*
 * method receives each changed value, after a cast to that stream's value type. One class thus
 * serves all nine streams the model observes.
 */
package app.bluetooth.upgrade;

import androidx.lifecycle.Observer;

import com.galvozo.devicemanager.models.DevicePower;

/**
 * 负责接收commManager 的各种消息
 */
public final class DeviceStateObserver implements Observer<Object> {
    public final int type;
    public final DeviceModelImpl owner;

    public DeviceStateObserver(DeviceModelImpl owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object payload) {
        // A payload of the wrong class fails at its cast, while null passes through to the
        // handlers. Type 8 and any unlisted type fall to the default case.
        switch (type) {
            case 0 -> owner.dealBatteryState((DevicePower) payload);
            case 1 -> owner.dealUiState((Byte) payload);
            case 2 -> owner.dealLowLatencyState((Byte) payload);
            case 3 -> owner.dealOneDragTwoState((Boolean) payload);
            case 4 -> owner.dealAncGain((Integer) payload);
            case 5 -> owner.dealAncGainNum((Integer) payload);
            case 6 -> owner.dealTransparentGain((Integer) payload);
            case 7 -> owner.dealTransparentGainNum((Integer) payload);
            default -> {
                String deviceName = (String) payload;
                owner.dealDeviceName(deviceName);
            }
        }
    }
}
