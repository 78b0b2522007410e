package com.galvozo.fota;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable;
import com.galvozo.fota.cmd.response.OtaInfoResponseCallable;
import com.selviro.lib.util.LogUtil;

import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * Firmware update over the command channel. prepareToUpdate sends the image size and CRC (0xA0);
 * the device allows or refuses. startOTA sends the image in packets (0xA2: offset + data), each
 * acknowledged before the next, a lost packet being retried up to {@link #MAX_RETRY} times; then
 * 0xA4 asks the device to verify and apply it, and its state reports (0xA3) end the update.
 */
public class OtaManager implements DeviceCommManager.NotificationCallback {
    private static final String TAG = "OtaManager";
    public static final byte CMD_OTA_INFO = (byte) 0xA0;
    public static final byte CMD_OTA_DATA = (byte) 0xA2;
    public static final byte CMD_OTA_STATE = (byte) 0xA3;
    public static final byte CMD_OTA_FINISH = (byte) 0xA4;
    public static final int MAX_RETRY = 3;

    public interface RequestDelegate {
        void sendRequest(Request request);

        void sendRequest(Request request, DeviceCommManager.RequestCallback callback);
    }

    public interface EventListener {
        void onOtaAllowUpdate(boolean allow);

        void onOtaStart();

        void onOtaContinue();

        void onOtaProgress(int progress);

        void onOtaPause();

        void onOtaFinish();

        void onOtaError(int code);
    }

    public interface RetryCallback {
        void beforeRetryCallback();
    }

    private final RequestDelegate requestDelegate;
    private final EventListener eventListener;
    private RetryCallback retryCallback;
    private byte[] otaData;
    private int packetSize = 200;
    private int offset;
    private int retries;
    private boolean running;

    public OtaManager(RequestDelegate requestDelegate, EventListener eventListener) {
        this.requestDelegate = requestDelegate;
        this.eventListener = eventListener;
    }

    public void setRetryCallback(RetryCallback callback) {
        this.retryCallback = callback;
    }

    public void setOtaData(byte[] data) {
        this.otaData = data;
    }

    /** Image bytes per packet; the 4-byte offset of each packet is taken from it. */
    public void setPacketSize(int size) {
        if (size > 4) this.packetSize = size - 4;
    }

    /** Asks the device whether it takes this image. */
    public void prepareToUpdate() {
        if (otaData == null || otaData.length == 0) {
            eventListener.onOtaError(1);
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(otaData);
        long crcValue = crc.getValue();
        byte[] payload = new byte[8];
        putInt(payload, 0, otaData.length);
        putInt(payload, 4, (int) crcValue);
        requestDelegate.sendRequest(new Request(CMD_OTA_INFO, payload), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object response) {
                OtaInfoResponseCallable.OtaInfoResponse info = response instanceof OtaInfoResponseCallable.OtaInfoResponse
                        ? (OtaInfoResponseCallable.OtaInfoResponse) response
                        : (OtaInfoResponseCallable.OtaInfoResponse) new OtaInfoResponseCallable().handle((byte[]) response);
                offset = info.allowUpdate && info.offset > 0 && info.offset < otaData.length ? info.offset : 0;
                if (offset > 0) eventListener.onOtaContinue();
                eventListener.onOtaAllowUpdate(info.allowUpdate);
            }

            @Override
            public void onTimeout(Request request) {
                eventListener.onOtaError(2);
            }
        });
    }

    /** Sends the image from the agreed offset. */
    public void startOTA() {
        if (otaData == null || running) return;
        running = true;
        retries = 0;
        eventListener.onOtaStart();
        sendPacket();
    }

    private void sendPacket() {
        if (!running) return;
        if (offset >= otaData.length) {
            requestDelegate.sendRequest(new Request(CMD_OTA_FINISH, null));
            return;
        }
        int end = Math.min(otaData.length, offset + packetSize);
        byte[] payload = new byte[4 + end - offset];
        putInt(payload, 0, offset);
        System.arraycopy(otaData, offset, payload, 4, end - offset);
        final int next = end;
        requestDelegate.sendRequest(new Request(CMD_OTA_DATA, payload), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object response) {
                if (!running) return;
                retries = 0;
                offset = next;
                eventListener.onOtaProgress((int) (offset * 100L / otaData.length));
                sendPacket();
            }

            @Override
            public void onTimeout(Request request) {
                if (!running) return;
                if (retries++ < MAX_RETRY) {
                    if (retryCallback != null) retryCallback.beforeRetryCallback();
                    sendPacket();
                } else {
                    running = false;
                    eventListener.onOtaError(3);
                }
            }
        });
    }

    /** State reports of the device (registered for 0xA3). */
    @Override
    public void onNotification(byte command, Object payload) {
        if (command != CMD_OTA_STATE || !(payload instanceof OtaStateNotificationCallable.OtaState)) return;
        OtaStateNotificationCallable.OtaState state = (OtaStateNotificationCallable.OtaState) payload;
        LogUtil.info(TAG, "ota state " + state.state + " code " + state.code);
        switch (state.state) {
            case OtaStateNotificationCallable.STATE_PAUSED:
                running = false;
                eventListener.onOtaPause();
                break;
            case OtaStateNotificationCallable.STATE_FINISHED:
                running = false;
                eventListener.onOtaFinish();
                break;
            case OtaStateNotificationCallable.STATE_ERROR:
                running = false;
                eventListener.onOtaError(state.code);
                break;
            default:
                break;
        }
    }

    /** Stops any transfer and forgets the image. */
    public void reset() {
        running = false;
        otaData = null;
        offset = 0;
        retries = 0;
    }

    private static void putInt(byte[] out, int at, int value) {
        out[at] = (byte) value;
        out[at + 1] = (byte) (value >> 8);
        out[at + 2] = (byte) (value >> 16);
        out[at + 3] = (byte) (value >> 24);
    }
}
