// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the SDK start-up options.
package com.jieli.bluetooth.bean;

public class BluetoothOption {
    private int priority;
    private boolean useDeviceAuth;

    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }

    public BluetoothOption setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() { return priority; }

    public BluetoothOption setUseDeviceAuth(boolean useDeviceAuth) {
        this.useDeviceAuth = useDeviceAuth;
        return this;
    }

    public boolean isUseDeviceAuth() { return useDeviceAuth; }
}
