// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the earbuds' broadcast with battery levels.
package com.jieli.bluetooth.bean.device;

public class DevBroadcastMsg {
    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;

    public DevBroadcastMsg() {
    }

    public DevBroadcastMsg(int left, int right, int chargingBin) {
        this.leftDeviceQuantity = left;
        this.rightDeviceQuantity = right;
        this.chargingBinQuantity = chargingBin;
    }

    public int getLeftDeviceQuantity() { return leftDeviceQuantity; }

    public int getRightDeviceQuantity() { return rightDeviceQuantity; }

    public int getChargingBinQuantity() { return chargingBinQuantity; }
}
