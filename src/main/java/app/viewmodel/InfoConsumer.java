/*
 * UpgradeCallback that forwards each value it receives to one of the owning
 * DeviceStatusViewModel's observable fields, with its type choosing which field.
 */
package app.viewmodel;

import app.bluetooth.upgrade.UpgradeCallback;

import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.response.OtaInfo;

public final class InfoConsumer implements UpgradeCallback {
    public final int type;
    public final DeviceStatusViewModel owner;

    public InfoConsumer(DeviceStatusViewModel owner, int type) {
        this.type = type;
        this.owner = owner;
    }
    
    public final void accept(Object value) {
        // Type 0 casts the value to BatteryInfo and sets batteryInfo. Every other type casts it to
        // OtaInfo and sets otaInfo, so a value of the wrong class for the type throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                BatteryInfo info = (BatteryInfo) value;
                this.owner.batteryInfo.setOrPostValue(info);
                break;
            default:
                OtaInfo otaInfo = (OtaInfo) value;
                this.owner.otaInfo.setOrPostValue(otaInfo);
                break;
        }
    }
}
