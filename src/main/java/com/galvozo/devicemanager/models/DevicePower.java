package com.galvozo.devicemanager.models;

/**
 * Battery state of both buds and the case, from three bytes: bit 7 = charging, bits 0-6 = level
 * in percent.
 */
public class DevicePower {
    /** One battery: its level in percent and whether it is charging. */
    public static class Power {
        private final int powerLevel;
        private final boolean charging;

        public Power(byte raw) {
            this.powerLevel = raw & 0x7F;
            this.charging = (raw & 0x80) != 0;
        }

        public int getPowerLevel() {
            return powerLevel;
        }

        public boolean isCharging() {
            return charging;
        }

        @Override
        public String toString() {
            return powerLevel + (charging ? "%+" : "%");
        }
    }

    private final Power leftSidePower;
    private final Power rightSidePower;
    private final Power casePower;

    public DevicePower(byte[] data) {
        leftSidePower = new Power(data.length > 0 ? data[0] : 0);
        rightSidePower = new Power(data.length > 1 ? data[1] : 0);
        casePower = new Power(data.length > 2 ? data[2] : 0);
    }

    public Power getLeftSidePower() {
        return leftSidePower;
    }

    public Power getRightSidePower() {
        return rightSidePower;
    }

    public Power getCasePower() {
        return casePower;
    }

    @Override
    public String toString() {
        return "DevicePower{left=" + leftSidePower + ", right=" + rightSidePower + ", case=" + casePower + "}";
    }
}
