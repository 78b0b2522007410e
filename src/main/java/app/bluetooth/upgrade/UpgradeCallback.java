package app.bluetooth.upgrade;

/**
 * Consumer of the firmware-upgrade model's battery and OTA info.
 */
public interface UpgradeCallback extends BaseConsumer {
}
