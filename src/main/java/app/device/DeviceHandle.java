/*
 * Holds a DeviceManager together with one device address, both set once at construction.
 */
package app.device;

public final class DeviceHandle {
    public final DeviceManager manager;
    public final String address;

    public DeviceHandle(DeviceManager manager, String address) {
        this.manager = manager;
        this.address = address;
    }
}
