package com.garnelix.audio.data;

/** Battery levels (percent) and charging state of both buds and the case. */
public class BatteryInfo {
    private int leftBattery;
    private int rightBattery;
    private int caseBattery;
    private boolean leftCharging;
    private boolean rightCharging;
    private boolean caseCharging;
    private app.device.model.BatteryType batteryType;

    public int getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public int getCaseBattery() {
        return caseBattery;
    }

    public void setCaseBattery(int caseBattery) {
        this.caseBattery = caseBattery;
    }

    public void setLeftCharging(boolean leftCharging) {
        this.leftCharging = leftCharging;
    }

    public void setRightCharging(boolean rightCharging) {
        this.rightCharging = rightCharging;
    }

    public void setCaseCharging(boolean caseCharging) {
        this.caseCharging = caseCharging;
    }

    public app.device.model.BatteryType getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(app.device.model.BatteryType batteryType) {
        this.batteryType = batteryType;
    }

    @Override
    public String toString() {
        return "BatteryInfo{left=" + leftBattery + (leftCharging ? "+" : "") + ", right=" + rightBattery + (rightCharging ? "+" : "")
                + ", case=" + caseBattery + (caseCharging ? "+" : "") + ", type=" + batteryType + "}";
    }
}
