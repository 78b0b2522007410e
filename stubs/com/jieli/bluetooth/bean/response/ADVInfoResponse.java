// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the device settings reply: battery levels, work mode, device name and key settings, as the earbuds report them.
package com.jieli.bluetooth.bean.response;

import java.util.List;

public class ADVInfoResponse {
    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;
    private int workModel;
    private String deviceName;
    private List<KeySettings> keySettingsList;

    public int getLeftDeviceQuantity() { return leftDeviceQuantity; }

    public int getRightDeviceQuantity() { return rightDeviceQuantity; }

    public int getChargingBinQuantity() { return chargingBinQuantity; }

    public int getWorkModel() { return workModel; }

    public List<KeySettings> getKeySettingsList() { return keySettingsList; }

    public String getDeviceName() { return deviceName; }

    public void setLeftDeviceQuantity(int leftDeviceQuantity) { this.leftDeviceQuantity = leftDeviceQuantity; }

    public void setRightDeviceQuantity(int rightDeviceQuantity) { this.rightDeviceQuantity = rightDeviceQuantity; }

    public void setChargingBinQuantity(int chargingBinQuantity) { this.chargingBinQuantity = chargingBinQuantity; }

    public void setWorkModel(int workModel) { this.workModel = workModel; }

    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public void setKeySettingsList(List<KeySettings> keySettingsList) { this.keySettingsList = keySettingsList; }

    @Override
    public String toString() {
        return "ADVInfoResponse{left=" + leftDeviceQuantity + ", right=" + rightDeviceQuantity + ", case=" + chargingBinQuantity
                + ", workModel=" + workModel + ", name=" + deviceName + ", keys=" + keySettingsList + "}";
    }

    /** One key: which earbud, which press and which function. */
    public static class KeySettings {
        private int keyNum;
        private int action;
        private int function;

        public int getKeyNum() { return keyNum; }

        public void setKeyNum(int keyNum) { this.keyNum = keyNum; }

        public int getAction() { return action; }

        public void setAction(int action) { this.action = action; }

        public int getFunction() { return function; }

        public void setFunction(int function) { this.function = function; }

        @Override
        public String toString() {
            return "KeySettings{keyNum=" + keyNum + ", action=" + action + ", function=" + function + "}";
        }
    }
}
