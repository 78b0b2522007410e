package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Asks the device for information items; the payload is the list of item types. The device
 * answers with one TLV per item (see DefaultDeviceCommManager).
 */
public class DeviceInfoRequest extends Request {
    public static final byte COMMAND = 0x01;
    public static final byte INFO_MTU = (byte) 0xFF;
    public static final byte INFO_FIRMWARE_VERSION = 1;
    public static final byte INFO_POWER = 2;
    public static final byte INFO_NAME = 3;
    public static final byte INFO_EQ = 4;
    public static final byte INFO_KEY = 5;
    public static final byte INFO_ANC_MODE = 6;
    public static final byte INFO_WORK_MODE = 7;
    public static final byte INFO_ONE_DRAG_TWO = 8;
    public static final byte INFO_ANC_GAIN = 9;
    public static final byte INFO_TRANSPARENCY_GAIN = 10;
    public static final byte INFO_PROMPT_TONE = 11;

    private final Set<Byte> types = new LinkedHashSet<>();

    public DeviceInfoRequest(byte infoType) {
        super(COMMAND, null);
        types.add(infoType);
    }

    private DeviceInfoRequest() {
        super(COMMAND, null);
    }

    /** An empty request to which items are added with the require methods. */
    public static DeviceInfoRequest simpleInfoRequest() {
        return new DeviceInfoRequest();
    }

    /** Everything the device screen shows. */
    public static DeviceInfoRequest defaultInfoRequest() {
        DeviceInfoRequest request = new DeviceInfoRequest();
        for (byte t = INFO_FIRMWARE_VERSION; t <= INFO_TRANSPARENCY_GAIN; t++) request.types.add(t);
        return request;
    }

    public DeviceInfoRequest requireEqSettings() {
        types.add(INFO_EQ);
        return this;
    }

    public DeviceInfoRequest requireKeySettings() {
        types.add(INFO_KEY);
        return this;
    }

    public DeviceInfoRequest requirePromptTone() {
        types.add(INFO_PROMPT_TONE);
        return this;
    }

    public DeviceInfoRequest requireDevicePower() {
        types.add(INFO_POWER);
        return this;
    }

    @Override
    public byte[] getPayload() {
        byte[] out = new byte[types.size()];
        int i = 0;
        for (Byte t : types) out[i++] = t;
        return out;
    }
}
