package com.galvozo.devicemanager;

import com.galvozo.devicemanager.cmd.Request;

/** Command channel to one pair of earbuds: requests, responses, notifications and info items. */
public interface DeviceCommManager {
    /** Writes a frame to the device; false when the link cannot take it. */
    interface CommDelegate {
        boolean sendData(byte[] data);
    }

    /** Turns a frame payload into the value handed to callbacks; built by reflection, needs a no-arg constructor. */
    interface PayloadHandler {
        Object handle(byte[] payload);
    }

    /** Result of one request: its response (parsed when a handler is registered), or a timeout. */
    interface RequestCallback {
        void onComplete(Request request, Object response);

        void onTimeout(Request request);
    }

    /** Receives one device info item. */
    interface DeviceInfoCallback {
        void onReceiveInfo(Object info);
    }

    /** Receives device-initiated notifications of one command. */
    interface NotificationCallback {
        void onNotification(byte command, Object payload);
    }

    void sendRequest(Request request);

    void sendRequest(Request request, RequestCallback callback);

    void registerDeviceInfoCallback(byte infoType, Class<? extends PayloadHandler> handler, DeviceInfoCallback callback);

    void unregisterDeviceInfoCallback(byte infoType);

    void registerNotificationCallback(byte command, Class<? extends PayloadHandler> handler, NotificationCallback callback);

    void unregisterNotificationCallback(byte command);

    void registerResponseCallable(byte command, Class<? extends PayloadHandler> handler);

    void unregisterResponseCallable(byte command);

    void setMaxPacketSize(int size);

    void reset();
}
