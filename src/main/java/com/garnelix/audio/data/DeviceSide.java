package com.garnelix.audio.data;

/** A bud; its value is the key number the device uses for it. */
public enum DeviceSide {
    LEFT(1),
    RIGHT(2);

    private final int value;

    DeviceSide(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The side for a device key number; null for an unknown one. */
    public static DeviceSide valueOf(int value) {
        for (DeviceSide side : values()) {
            if (side.value == value) return side;
        }
        return null;
    }
}
