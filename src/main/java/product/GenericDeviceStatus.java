package product;

import app.device.model.BatteryType;

/** A model without JieLi EQ support: settings go to it as raw commands. */
public final class GenericDeviceStatus extends DeviceStatus {
    GenericDeviceStatus(int productId, String productName, int protocol, BatteryType batteryType) {
        super(productId, productName, protocol, batteryType);
    }
}
