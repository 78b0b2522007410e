package app.bluetooth.upgrade;

import app.viewmodel.InfoConsumer;

/**
 * Contract for the firmware upgrade screen: battery updates, firmware loading and starting the
 * OTA.
 */
public interface BtUpgradeModel {

    void release();

    void loadFirmware();

    void setBatteryCallback(InfoConsumer callback);

    /** Asks the device for its battery levels; they reach the battery callback. */
    void queryBatteryInfo();

    void disconnect(String deviceTag);

    void setUpgradeCallback(InfoConsumer callback);

    void checkUpgrade(DialogListener confirmDialog);

    void stop();
}
