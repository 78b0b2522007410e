/*
 * Reads and writes earbud button assignments over the current comm manager. setView keeps the view
 * handler and registers key payload handlers that carry this model. onKeyMapReceived decodes a key
 * map into a UiInfo for the view, applySetting encodes one side, click type and function as a
 * two-byte KeyRequest, and release sends an info request asking for key settings. Each method that
 * talks to the device does nothing when there is no current manager.
 */
package app.bluetooth.upgrade;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.payloadhandler.KeyPayloadHandler;
import com.galvozo.devicemanager.cmd.payloadhandler.TlvResponsePayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.KeyRequest;
import com.garnelix.audio.data.DeviceSide;
import com.garnelix.audio.data.UiInfo;
import com.selviro.lib.util.LogUtil;

import java.util.Map;

import app.device.DeviceInfoReceiver;
import app.device.DeviceManager;
import device.DeviceManagerHolder;
import product.DeviceStatus;
import app.settings.ClickType;
import app.settings.KeyActionCode;
import app.settings.KeyFunction;
import app.settings.KeyFunctionType;
import app.viewmodel.ViewEventHandler;

public final class KeySettingModelImpl implements DeviceSettingModel {
    /**
     * Null until setView; onKeyMapReceived hands its result on only when this is set.
     */
    public ViewEventHandler keySettingCallback;

    public KeySettingModelImpl() {
    }

    @Override
    public void release() {
        var deviceManager = DeviceManagerHolder.INSTANCE;
        var commManager = deviceManager.getCurrentCommManager();
        if (commManager == null) return;

        var request = DeviceInfoRequest.simpleInfoRequest().requireKeySettings();
        commManager.sendRequest(request);
    }


    @Override
    public void applySetting(DeviceSide side, ClickType click, KeyFunctionType functionType) {
        var deviceManager = DeviceManagerHolder.INSTANCE;
        var commManager = deviceManager.getCurrentCommManager();
        if (commManager == null) return;

        // Stays NONE for a side other than LEFT or RIGHT, or for a click type with no case, so the
        // NONE action code is sent then.
        KeyActionCode action = KeyActionCode.NONE;
        if (side == DeviceSide.LEFT) {
            switch (click) {
                case CLICK -> action = KeyActionCode.LEFT_CLICK;
                case DOUBLE_CLICK -> action = KeyActionCode.LEFT_DOUBLE_CLICK;
                case TRIPLE_HIT -> action = KeyActionCode.LEFT_TRIPLE_HIT;
                case LONG_PRESS -> action = KeyActionCode.LEFT_LONG_PRESS;
                case FOUR_HIT -> action = KeyActionCode.LEFT_FOUR_HIT;
                case FIVE_HIT -> action = KeyActionCode.LEFT_FIVE_HIT;
            }
        } else if (side == DeviceSide.RIGHT) {
            switch (click) {
                case CLICK -> action = KeyActionCode.RIGHT_CLICK;
                case DOUBLE_CLICK -> action = KeyActionCode.RIGHT_DOUBLE_CLICK;
                case TRIPLE_HIT -> action = KeyActionCode.RIGHT_TRIPLE_HIT;
                case LONG_PRESS -> action = KeyActionCode.RIGHT_LONG_PRESS;
                case FOUR_HIT -> action = KeyActionCode.RIGHT_FOUR_HIT;
                case FIVE_HIT -> action = KeyActionCode.RIGHT_FIVE_HIT;
            }
        }

        // A null function type is sent as NONE rather than rejected.
        KeyFunction function = KeyFunction.NONE;
        if (functionType != null) {
            switch (functionType) {
                case PLAY_OR_PAUSE -> function = KeyFunction.PLAY_OR_PAUSE;
                case NEXT_SONG -> function = KeyFunction.NEXT_SONG;
                case PREVIOUS_SONG -> function = KeyFunction.PREVIOUS_SONG;
                case INCREASE_VOLUME -> function = KeyFunction.INCREASE_VOLUME;
                case DECREASE_VOLUME -> function = KeyFunction.DECREASE_VOLUME;
                case CALLBACK -> function = KeyFunction.CALLBACK;
                case GAME_MODE -> function = KeyFunction.GAME_MODE;
                case ANC_SWITCH -> function = KeyFunction.ANC_SWITCH;
                case VOICE_ASSISTANT -> function = KeyFunction.VOICE_ASSISTANT;
            }
        }

        KeyRequest request = new KeyRequest((byte) action.value, (byte) function.value);
        // The reply goes to a FirmwareRequestCallback built on this model.
        commManager.sendRequest(request, new FirmwareRequestCallback(this));
    }

    @Override
    public void setView(ViewEventHandler eventHandler) {
        // Stored before the manager check, so the handler is kept even when no manager exists and
        // nothing gets registered.
        this.keySettingCallback = eventHandler;
        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        DeviceCommManager commManager = deviceManager.getCurrentCommManager();
        if (commManager == null) return;
        // Code 34 replies are parsed as TLV. Code 5 key payloads are handled both as replies to an
        // info request and as notifications, each with this model attached.
        commManager.registerResponseCallable((byte) 34, TlvResponsePayloadHandler.class);
        commManager.registerDeviceInfoCallback((byte) 5,
                KeyPayloadHandler.class, new DeviceInfoReceiver(1, this));
        commManager.registerNotificationCallback((byte) 5, KeyPayloadHandler.class,
                new com.galvozo.devicemanager.d_2(1, this));
    }

    /**
     * A null or empty map changes nothing. Each entry pairs a key code with a device function
     * value, which goes through KeyFunction.fromValue and back through toValue before it is stored
     * in the matching UiInfo slot.
     */
    public void onKeyMapReceived(Map<Integer, Integer> keyMap) {
        if (keyMap == null || keyMap.size() == 0) return;

        LogUtil.info("KeySettingModelImpl", keyMap.toString());
        var info = new UiInfo();
        DeviceStatus device = DeviceManagerHolder.INSTANCE.getCurrentDeviceModel();
        // Without a current device model there are no option lists to offer, so the update is
        // dropped.
        if (device == null) return;

        info.setUiActionList(DeviceStatus.getUiActionList());
        info.setUiFunctionList(device.getUiFunctionList());

        for (Integer keyCode : keyMap.keySet()) {
            Integer function = keyMap.get(keyCode);
            // A null key or value ends the whole method, not just this entry, so the view receives
            // nothing for that map.
            if (keyCode == null || function == null) return;

            // Odd key codes belong to the left earbud, even ones to the right
            switch (keyCode) {
                // Codes pair left and right per gesture: 1-2 single click, 3-4 double, 5-6 triple,
                // 7-8 long press, 9-10 four clicks and 11-12 five clicks, and other codes are
                // skipped. For example, key 7 with function 3 fills the left long-press slot with
                // toValue(fromValue(3)).
                case 1 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setLeftOneClickFunction(value);
                }
                case 2 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setRightOneClickFunction(value);
                }
                case 3 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setLeftTwoClickFunction(value);
                }
                case 4 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setRightTwoClickFunction(value);
                }
                case 5 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setLeftThreeClickFunction(value);
                }
                case 6 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setRightThreeClickFunction(value);
                }
                case 7 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setLeftLongClickFunction(value);
                }
                case 8 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setRightLongClickFunction(value);
                }
                case 9 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setLeftFourClickFunction(value);
                }
                case 10 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setRightFourClickFunction(value);
                }
                case 11 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setLeftFiveClickFunction(value);
                }
                case 12 -> {
                    int value = KeyFunction.toValue(KeyFunction.fromValue(function));
                    info.setRightFiveClickFunction(value);
                }
            }
        }

        // The view is told once, after every entry has been applied.
        if (keySettingCallback != null) {
            keySettingCallback.a(info);
        }
    }
}
