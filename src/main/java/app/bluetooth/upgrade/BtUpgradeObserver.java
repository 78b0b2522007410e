/*
 * Relays live device data into BtUpgradeModelImpl's shared state and callbacks, with one class
 * serving two roles chosen by mode. Mode 0 turns a packed firmware version into a dotted string in
 * otaInfo and passes otaInfo to the upgrade callback. Any other mode copies left, right and case
 * power and charging into batteryInfo and passes it to the battery callback.
 */
package app.bluetooth.upgrade;

import androidx.lifecycle.Observer;

import com.galvozo.devicemanager.models.DevicePower;
import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.response.OtaInfo;
import com.selviro.lib.util.LogUtil;

import app.viewmodel.InfoConsumer;

public final class BtUpgradeObserver implements Observer {
    /**
     * 0 selects the firmware-version role and every other value selects the power role; the model
     * builds its instances with 0 and 1.
     */
    public final int mode;
    public final BtUpgradeModelImpl model;

    public BtUpgradeObserver(BtUpgradeModelImpl btUpgradeModelImpl, int i) {
        this.mode = i;
        this.model = btUpgradeModelImpl;
    }

    @Override
    public final void onChanged(Object obj) {
        InfoConsumer infoConsumer;
        switch (mode) {
            case 0:
                Integer num = (Integer) obj;
                model.getClass();
                LogUtil.info("BtUpgradeModelImpl", "firmware version = " + num);
                // A null version is logged and otherwise ignored.
                if (num != null) {
                    // the version is packed as three bytes: major.minor.patch
                    String str = ((num.intValue() >> 16) & 255) + "." + ((num.intValue() >> 8) & 255) + "." + (num.intValue() & 255);
                    OtaInfo otaInfo = this.model.otaInfo;
                    otaInfo.setVersion(str);
                    BaseConsumer baseConsumer = this.model.upgradeCallback;
                    if (baseConsumer != null) {
                        infoConsumer = (InfoConsumer) baseConsumer;
                        infoConsumer.accept(otaInfo);
                    }
                    break;
                }
                break;
            default:
                DevicePower devicePower = (DevicePower) obj;
                model.getClass();
                LogUtil.info("BtUpgradeModelImpl", "DevicePower " + devicePower);
                // Null power is ignored; otherwise all six fields are written before the callback
                // receives batteryInfo.
                if (devicePower != null) {
                    int powerLevel = devicePower.getLeftSidePower().getPowerLevel();
                    BatteryInfo batteryInfo = this.model.batteryInfo;
                    batteryInfo.setLeftBattery(powerLevel);
                    batteryInfo.setLeftCharging(devicePower.getLeftSidePower().isCharging());
                    batteryInfo.setRightBattery(devicePower.getRightSidePower().getPowerLevel());
                    batteryInfo.setRightCharging(devicePower.getRightSidePower().isCharging());
                    batteryInfo.setCaseBattery(devicePower.getCasePower().getPowerLevel());
                    batteryInfo.setCaseCharging(devicePower.getCasePower().isCharging());
                    infoConsumer = (InfoConsumer) this.model.batteryCallback;
                    infoConsumer.accept(batteryInfo);
                }
                break;
        }
    }
}
