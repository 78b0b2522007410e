package com.galvozo.devicemanager;

import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.models.DevicePower;
import com.galvozo.devicemanager.models.RemoteEqSetting;
import com.selviro.lib.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The command channel over one device's data link. A frame is: 0xAB, frame type (0 request,
 * 1 response, 2 notification), command, sequence number, payload length (2 bytes, little-endian)
 * and the payload. A device info response or notification carries TLV items (type, length,
 * value); the known items update the LiveData below, and registered callbacks get theirs parsed
 * by their payload handler. A request with a callback times out after {@link #TIMEOUT_MS}.
 */
public class DefaultDeviceCommManager implements DeviceCommManager {
    private static final String TAG = "DeviceCommManager";
    public static final int TIMEOUT_MS = 3000;
    private static final byte MAGIC = (byte) 0xAB;
    private static final int HEADER = 6;
    private static final int TYPE_REQUEST = 0;
    private static final int TYPE_RESPONSE = 1;
    private static final int TYPE_NOTIFICATION = 2;

    private static final class Pending {
        final Request request;
        final RequestCallback callback;
        final Runnable timeout;

        Pending(Request request, RequestCallback callback, Runnable timeout) {
            this.request = request;
            this.callback = callback;
            this.timeout = timeout;
        }
    }

    private static final class Registration<C> {
        final Class<? extends PayloadHandler> handler;
        final C callback;

        Registration(Class<? extends PayloadHandler> handler, C callback) {
            this.handler = handler;
            this.callback = callback;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Pending> pending = new HashMap<>();
    private final Map<Byte, Registration<DeviceInfoCallback>> infoCallbacks = new HashMap<>();
    private final Map<Byte, Registration<NotificationCallback>> notificationCallbacks = new HashMap<>();
    private final Map<Byte, Class<? extends PayloadHandler>> responseCallables = new HashMap<>();
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private CommDelegate commDelegate;
    private int maxPacketSize = 255;
    private int sequence;

    private final DeviceLiveData<String> deviceName = new DeviceLiveData<>();
    private final DeviceLiveData<DevicePower> devicePower = new DeviceLiveData<>();
    private final DeviceLiveData<Integer> deviceFirmwareVersion = new DeviceLiveData<>();
    private final DeviceLiveData<RemoteEqSetting> deviceEqSetting = new DeviceLiveData<>();
    private final DeviceLiveData<Byte> deviceAncMode = new DeviceLiveData<>();
    private final DeviceLiveData<Byte> deviceWorkMode = new DeviceLiveData<>();
    private final DeviceLiveData<Boolean> deviceOneDragTwo = new DeviceLiveData<>();
    private final DeviceLiveData<Integer> deviceAncGain = new DeviceLiveData<>();
    private final DeviceLiveData<Integer> deviceAncGainNum = new DeviceLiveData<>();
    private final DeviceLiveData<Integer> deviceTransparencyGain = new DeviceLiveData<>();
    private final DeviceLiveData<Integer> deviceTransparencyGainNum = new DeviceLiveData<>();

    public void setCommDelegate(CommDelegate delegate) {
        this.commDelegate = delegate;
    }

    @Override
    public void setMaxPacketSize(int size) {
        if (size > HEADER) maxPacketSize = size;
    }

    /** The largest payload one packet carries. */
    public int getMaxPayloadSize() {
        return maxPacketSize - HEADER;
    }

    @Override
    public void sendRequest(Request request) {
        sendRequest(request, null);
    }

    @Override
    public void sendRequest(Request request, RequestCallback callback) {
        final int seq;
        synchronized (this) {
            seq = sequence;
            sequence = (sequence + 1) & 0xFF;
            if (callback != null) {
                Runnable timeout = () -> onTimeout(seq);
                Pending old = pending.put(seq, new Pending(request, callback, timeout));
                if (old != null) handler.removeCallbacks(old.timeout);
                handler.postDelayed(timeout, TIMEOUT_MS);
            }
        }
        byte[] frame = buildFrame(TYPE_REQUEST, request.getCommand(), seq, request.getPayload());
        CommDelegate delegate = commDelegate;
        boolean sent = delegate != null;
        for (int off = 0; sent && off < frame.length; off += maxPacketSize) {
            sent = delegate.sendData(Arrays.copyOfRange(frame, off, Math.min(frame.length, off + maxPacketSize)));
        }
        if (!sent) {
            LogUtil.error(TAG, "sendRequest failed " + request);
            if (callback != null) handler.post(() -> onTimeout(seq));
        }
    }

    private static byte[] buildFrame(int type, byte command, int seq, byte[] payload) {
        byte[] frame = new byte[HEADER + payload.length];
        frame[0] = MAGIC;
        frame[1] = (byte) type;
        frame[2] = command;
        frame[3] = (byte) seq;
        frame[4] = (byte) payload.length;
        frame[5] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, frame, HEADER, payload.length);
        return frame;
    }

    private void onTimeout(int seq) {
        Pending p;
        synchronized (this) {
            p = pending.remove(seq);
        }
        if (p != null) {
            LogUtil.info(TAG, "timeout " + p.request);
            p.callback.onTimeout(p.request);
        }
    }

    /** Takes bytes from the link; whole frames are dispatched, a partial one waits for the rest. */
    public void handleData(byte[] data) {
        if (data == null) return;
        byte[] bytes;
        synchronized (buffer) {
            buffer.write(data, 0, data.length);
            bytes = buffer.toByteArray();
            int pos = 0;
            while (true) {
                while (pos < bytes.length && bytes[pos] != MAGIC) pos++;
                if (bytes.length - pos < HEADER) break;
                int len = (bytes[pos + 4] & 0xFF) | ((bytes[pos + 5] & 0xFF) << 8);
                if (bytes.length - pos < HEADER + len) break;
                final int type = bytes[pos + 1];
                final byte command = bytes[pos + 2];
                final int seq = bytes[pos + 3] & 0xFF;
                final byte[] payload = Arrays.copyOfRange(bytes, pos + HEADER, pos + HEADER + len);
                pos += HEADER + len;
                handler.post(() -> dispatch(type, command, seq, payload));
            }
            buffer.reset();
            buffer.write(bytes, pos, bytes.length - pos);
        }
    }

    private void dispatch(int type, byte command, int seq, byte[] payload) {
        if (type == TYPE_RESPONSE) {
            Pending p;
            synchronized (this) {
                p = pending.remove(seq);
            }
            if (p != null) handler.removeCallbacks(p.timeout);
            Object result;
            if (command == DeviceInfoRequest.COMMAND) {
                handleInfoItems(payload);
                result = payload;
            } else {
                result = parse(responseCallables.get(command), payload);
            }
            if (p != null) p.callback.onComplete(p.request, result);
        } else if (type == TYPE_NOTIFICATION) {
            Registration<NotificationCallback> r = notificationCallbacks.get(command);
            if (r != null) r.callback.onNotification(command, parse(r.handler, payload));
            if (command == DeviceInfoRequest.COMMAND) handleInfoItems(payload);
            else handleInfo(command, payload);
        } else {
            LogUtil.info(TAG, "unexpected frame type " + type);
        }
    }

    private static Object parse(Class<? extends PayloadHandler> handlerClass, byte[] payload) {
        if (handlerClass == null) return payload;
        try {
            return handlerClass.getDeclaredConstructor().newInstance().handle(payload);
        } catch (ReflectiveOperationException e) {
            LogUtil.error(TAG, "no payload handler " + handlerClass.getName());
            return payload;
        }
    }

    private void handleInfoItems(byte[] payload) {
        int i = 0;
        while (i + 2 <= payload.length) {
            byte type = payload[i];
            int len = payload[i + 1] & 0xFF;
            int end = Math.min(payload.length, i + 2 + len);
            handleInfo(type, Arrays.copyOfRange(payload, i + 2, end));
            i = end;
        }
    }

    /** One info item: registered callbacks first, then the matching LiveData. */
    private void handleInfo(byte type, byte[] v) {
        Registration<DeviceInfoCallback> r = infoCallbacks.get(type);
        if (r != null) r.callback.onReceiveInfo(parse(r.handler, v));
        if (v.length == 0) return;
        switch (type) {
            case DeviceInfoRequest.INFO_FIRMWARE_VERSION:
                int version = 0;
                for (int k = 0; k < Math.min(3, v.length); k++) version = (version << 8) | (v[k] & 0xFF);
                deviceFirmwareVersion.postValue(version);
                break;
            case DeviceInfoRequest.INFO_POWER:
                devicePower.postValue(new DevicePower(v));
                break;
            case DeviceInfoRequest.INFO_NAME:
                deviceName.postValue(new String(v, StandardCharsets.UTF_8));
                break;
            case DeviceInfoRequest.INFO_EQ:
                deviceEqSetting.postValue(new RemoteEqSetting(v));
                break;
            case DeviceInfoRequest.INFO_ANC_MODE:
                deviceAncMode.postValue(v[0]);
                break;
            case DeviceInfoRequest.INFO_WORK_MODE:
                deviceWorkMode.postValue(v[0]);
                break;
            case DeviceInfoRequest.INFO_ONE_DRAG_TWO:
                deviceOneDragTwo.postValue(v[0] != 0);
                break;
            case DeviceInfoRequest.INFO_ANC_GAIN:
                deviceAncGain.postValue(v[0] & 0xFF);
                if (v.length > 1) deviceAncGainNum.postValue(v[1] & 0xFF);
                break;
            case DeviceInfoRequest.INFO_TRANSPARENCY_GAIN:
                deviceTransparencyGain.postValue(v[0] & 0xFF);
                if (v.length > 1) deviceTransparencyGainNum.postValue(v[1] & 0xFF);
                break;
            default:
                break;
        }
    }

    @Override
    public void registerDeviceInfoCallback(byte infoType, Class<? extends PayloadHandler> handlerClass, DeviceInfoCallback callback) {
        infoCallbacks.put(infoType, new Registration<>(handlerClass, callback));
    }

    @Override
    public void unregisterDeviceInfoCallback(byte infoType) {
        infoCallbacks.remove(infoType);
    }

    @Override
    public void registerNotificationCallback(byte command, Class<? extends PayloadHandler> handlerClass, NotificationCallback callback) {
        notificationCallbacks.put(command, new Registration<>(handlerClass, callback));
    }

    @Override
    public void unregisterNotificationCallback(byte command) {
        notificationCallbacks.remove(command);
    }

    @Override
    public void registerResponseCallable(byte command, Class<? extends PayloadHandler> handlerClass) {
        responseCallables.put(command, handlerClass);
    }

    @Override
    public void unregisterResponseCallable(byte command) {
        responseCallables.remove(command);
    }

    /** Drops unanswered requests and partial input, for a fresh connection. */
    @Override
    public void reset() {
        synchronized (this) {
            for (Pending p : pending.values()) handler.removeCallbacks(p.timeout);
            pending.clear();
            sequence = 0;
        }
        synchronized (buffer) {
            buffer.reset();
        }
    }

    public DeviceLiveData<String> getDeviceName() {
        return deviceName;
    }

    public DeviceLiveData<DevicePower> getDevicePower() {
        return devicePower;
    }

    public DeviceLiveData<Integer> getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    public DeviceLiveData<RemoteEqSetting> getDeviceEqSetting() {
        return deviceEqSetting;
    }

    public DeviceLiveData<Byte> getDeviceAncMode() {
        return deviceAncMode;
    }

    public DeviceLiveData<Byte> getDeviceWorkMode() {
        return deviceWorkMode;
    }

    public DeviceLiveData<Boolean> getDeviceOneDragTwo() {
        return deviceOneDragTwo;
    }

    public DeviceLiveData<Integer> getDeviceAncGain() {
        return deviceAncGain;
    }

    public DeviceLiveData<Integer> getDeviceAncGainNum() {
        return deviceAncGainNum;
    }

    public DeviceLiveData<Integer> getDeviceTransparencyGain() {
        return deviceTransparencyGain;
    }

    public DeviceLiveData<Integer> getDeviceTransparencyGainNum() {
        return deviceTransparencyGainNum;
    }
}
