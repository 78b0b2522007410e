/*
 * Fans RCSP device events out to registered IRcspEventListener instances through CbBasicHelper.
 * Each override wraps its arguments in a callback event object and passes it to postCbEvent. That
 * object's type code later routes it back to the matching static dispatch method here, which calls
 * the same method on one listener. Two events use a lambda instead of an event object. The Handler
 * given to the constructor, the main-looper one by default, is passed to CbBasicHelper. Each code
 * chosen here must agree with the switch in its event class, or the event reaches the wrong
 * listener method or fails its casts.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.alarm.DefaultAlarmBell;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.fm.ChannelInfo;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.light.LightControlInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.music.PlayModeInfo;
import com.jieli.bluetooth.bean.device.pc_slave.PCSlavePlayStatusInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFAudioSourceInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFPlayStatusInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.impl.callback.ExpandFunctionCallbackEvent;
import com.jieli.bluetooth.impl.callback.HighAndBassCallbackEvent;
import com.jieli.bluetooth.impl.callback.IntCallbackEvent;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;

import java.util.List;

import app.core.InfoCallbackEvent;
import app.core.SoundCardStatusCallbackEvent;

/**
 * RCSP事件监听管理类
 */
public class RcspEventListenerManager extends CbBasicHelper<IRcspEventListener> implements IRcspEventListener {

    /**
     * Builds a Handler on the main Looper, so a caller on any thread can use this constructor
     * without a Looper of its own.
     */
    public RcspEventListenerManager() {
        this(new Handler(Looper.getMainLooper()));
    }

    /**
     * The handler is passed unchanged to CbBasicHelper; this class keeps no reference to it.
     */
    public RcspEventListenerManager(Handler callbackHandler) {
        super(callbackHandler);
    }

    /**
     * Registration accepts only OnRcspEventListener, while the helper is typed on
     * IRcspEventListener, so any OnRcspEventListener can be added.
     */
    public void registerRcspEventListener(OnRcspEventListener listener) {
        addCallback(listener);
    }

    public void unregisterRcspEventListener(OnRcspEventListener listener) {
        removeCallback(listener);
    }

    @Override
    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> list) {
        // ListCallbackEvent gets code 0 for voice modes here. Code 2 is used for FM channels and
        // code 1 for default alarm bells, so each list event has its own code.
        postCbEvent(new ListCallbackEvent(device, 0, list));
    }

    @Override
    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> list) {
        postCbEvent(new ListCallbackEvent(device, 2, list));
    }

    /**
     * Each static dispatch method takes the listener last and only forwards to it. An event class
     * can call one of them with the fields it stored once a listener is supplied.
     */
    public static void dispatchVoiceModeList(BluetoothDevice device, List<VoiceMode> list, IRcspEventListener listener) {
        listener.onVoiceModeList(device, list);
    }


    public static void dispatchFmChannelsChange(BluetoothDevice device, List<ChannelInfo> list, IRcspEventListener listener) {
        listener.onFmChannelsChange(device, list);
    }


    @Override
    public void onAuxStatusChange(BluetoothDevice device, boolean inQuiring) {
        // BooleanCallbackEvent's onCallback sends code 0 to dispatchAuxStatusChange; any other
        // code would go to the TWS helper instead.
        postCbEvent(new BooleanCallbackEvent(device, 0, inQuiring));
    }

    public static void dispatchAuxStatusChange(BluetoothDevice device, boolean inQuiring, IRcspEventListener listener) {
        listener.onAuxStatusChange(device, inQuiring);
    }

    @Override
    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo) {
        // Across this class InfoCallbackEvent receives each code from 10 to 29 exactly once, for
        // twenty events, so no two info events share a route. Here 16 marks the alarm list.
        postCbEvent(new InfoCallbackEvent(device, 16, alarmListInfo));
    }

    public static void dispatchAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo, IRcspEventListener listener) {
        listener.onAlarmListChange(device, alarmListInfo);
    }

    @Override
    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> bellList) {
        // Code 1 selects the default-bell list in ListCallbackEvent.
        postCbEvent(new ListCallbackEvent(device, 1, bellList));
    }

    public static void dispatchAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> bellList, IRcspEventListener listener) {
        listener.onAlarmDefaultBellListChange(device, bellList);
    }

    @Override
    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarmBean) {
        // AlarmCallbackEvent takes its code last: 0 here for a notification and 1 in onAlarmStop.
        postCbEvent(new AlarmCallbackEvent(device, alarmBean, 0));
    }

    public static void dispatchAlarmNotify(BluetoothDevice device, AlarmBean alarmBean, IRcspEventListener listener) {
        listener.onAlarmNotify(device, alarmBean);
    }

    @Override
    public void onAlarmStop(BluetoothDevice device, AlarmBean alarmBean) {
        postCbEvent(new AlarmCallbackEvent(device, alarmBean, 1));
    }

    public static void dispatchAlarmStop(BluetoothDevice device, AlarmBean alarmBean, IRcspEventListener listener) {
        listener.onAlarmStop(device, alarmBean);
    }

    /**
     * Reached from ObjectCallbackEvent type 1, which onCurrentVoiceMode posts just below.
     */
    public static void dispatchCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, IRcspEventListener listener) {
        listener.onCurrentVoiceMode(device, voiceMode);
    }


    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        postCbEvent(new ObjectCallbackEvent(device, 1, voiceMode));
    }

    @Override
    public void onFrequencyTx(BluetoothDevice device, float frequency) {
        // No event class is used here: the lambda captures device and frequency and calls the
        // listener directly. For that reason this event has no static dispatch method.
        postCbEvent(listener -> listener.onFrequencyTx(device, frequency));
    }

    @Override
    public void onPeripheralsConnectStatusChange(BluetoothDevice device, boolean isConnected, String mac) {
        // Also a lambda, capturing the connection flag and mac, so it too has no dispatch method.
        postCbEvent(listener -> listener.onPeripheralsConnectStatusChange(device, isConnected, mac));
    }

    @Override
    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo devStorageInfo) {
        // Code 19 marks storage info, and code 20 below marks hearing channel status.
        postCbEvent(new InfoCallbackEvent(device, 19, devStorageInfo));
    }

    public static void dispatchDevStorageInfoChange(BluetoothDevice device, DevStorageInfo devStorageInfo, IRcspEventListener listener) {
        listener.onDevStorageInfoChange(device, devStorageInfo);
    }

    @Override
    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus info) {
        postCbEvent(new InfoCallbackEvent(device, 20, info));
    }

    public static void dispatchHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus info, IRcspEventListener listener) {
        listener.onHearingChannelsStatus(device, info);
    }

    @Override
    public void onSoundCardEqChange(BluetoothDevice device, EqInfo eqInfo) {
        // EqCallbackEvent uses code 0 for the sound-card EQ and code 1 for the normal EQ in
        // onEqChange, and both carry the same EqInfo type.
        postCbEvent(new EqCallbackEvent(device, eqInfo, 0));
    }

    public static void dispatchSoundCardEqChange(BluetoothDevice device, EqInfo eqInfo, IRcspEventListener listener) {
        listener.onSoundCardEqChange(device, eqInfo);
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
        postCbEvent(new EqCallbackEvent(device, eqInfo, 1));
    }

    public static void dispatchEqChange(BluetoothDevice device, EqInfo eqInfo, IRcspEventListener listener) {
        listener.onEqChange(device, eqInfo);
    }

    @Override
    public void onFileFormatChange(BluetoothDevice device, String format) {
        // ObjectCallbackEvent code 0 routes the format string to dispatchFileFormatChange.
        postCbEvent(new ObjectCallbackEvent(device, 0, format));
    }

    public static void dispatchFileFormatChange(BluetoothDevice device, String format, IRcspEventListener listener) {
        listener.onFileFormatChange(device, format);
    }

    @Override
    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo musicNameInfo) {
        // Music events use four separate info codes: 24 for the name, 29 for the status, 28 for
        // the play mode and 10 for ID3 info.
        postCbEvent(new InfoCallbackEvent(device, 24, musicNameInfo));
    }

    public static void dispatchMusicNameChange(BluetoothDevice device, MusicNameInfo musicNameInfo, IRcspEventListener listener) {
        listener.onMusicNameChange(device, musicNameInfo);
    }

    @Override
    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo musicStatusInfo) {
        postCbEvent(new InfoCallbackEvent(device, 29, musicStatusInfo));
    }

    public static void dispatchMusicStatusChange(BluetoothDevice device, MusicStatusInfo musicStatusInfo, IRcspEventListener listener) {
        listener.onMusicStatusChange(device, musicStatusInfo);
    }

    @Override
    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo playModeInfo) {
        postCbEvent(new InfoCallbackEvent(device, 28, playModeInfo));
    }

    public static void dispatchPlayModeChange(BluetoothDevice device, PlayModeInfo playModeInfo, IRcspEventListener listener) {
        listener.onPlayModeChange(device, playModeInfo);
    }

    @Override
    public void onBatteryChange(BluetoothDevice device, BatteryInfo batteryInfo) {
        // Code 23 for battery, then 14 for volume and 22 for FM status.
        postCbEvent(new InfoCallbackEvent(device, 23, batteryInfo));
    }

    public static void dispatchBatteryChange(BluetoothDevice device, BatteryInfo batteryInfo, IRcspEventListener listener) {
        listener.onBatteryChange(device, batteryInfo);
    }

    @Override
    public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
        postCbEvent(new InfoCallbackEvent(device, 14, volumeInfo));
    }

    public static void dispatchVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo, IRcspEventListener listener) {
        listener.onVolumeChange(device, volumeInfo);
    }

    @Override
    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo fmStatusInfo) {
        postCbEvent(new InfoCallbackEvent(device, 22, fmStatusInfo));
    }

    public static void dispatchFmStatusChange(BluetoothDevice device, FmStatusInfo fmStatusInfo, IRcspEventListener listener) {
        listener.onFmStatusChange(device, fmStatusInfo);
    }

    @Override
    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
        postCbEvent(new InfoCallbackEvent(device, 10, info));
    }

    public static void dispatchID3MusicInfo(BluetoothDevice device, ID3MusicInfo info, IRcspEventListener listener) {
        listener.onID3MusicInfo(device, info);
    }

    @Override
    public void onHighAndBassChange(BluetoothDevice device, int high, int base) {
        // Both values come before the code 2. Keeping the high and bass order matters, because the
        // dispatch method receives them in the same order.
        postCbEvent(new HighAndBassCallbackEvent(device, high, base, 2));
    }

    public static void dispatchHighAndBassChange(BluetoothDevice device, int high, int base, IRcspEventListener listener) {
        listener.onHighAndBassChange(device, high, base);
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo) {
        postCbEvent(new InfoCallbackEvent(device, 12, eqPresetInfo));
    }

    public static void dispatchEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo, IRcspEventListener listener) {
        listener.onEqPresetChange(device, eqPresetInfo);
    }

    @Override
    public void onExpandFunction(BluetoothDevice device, int cmd, byte[] data) {
        // The command and byte array are passed on as received, followed by code 2.
        postCbEvent(new ExpandFunctionCallbackEvent(device, cmd, data, 2));
    }

    public static void dispatchExpandFunction(BluetoothDevice device, int cmd, byte[] data, IRcspEventListener listener) {
        listener.onExpandFunction(device, cmd, data);
    }


    @Override
    public void onReverberation(BluetoothDevice device, ReverberationParam reverberationParam) {
        // ObjectCallbackEvent code 2 reaches dispatchReverberation.
        postCbEvent(new ObjectCallbackEvent(device, 2, reverberationParam));
    }

    public static void dispatchReverberation(BluetoothDevice device, ReverberationParam reverberationParam, IRcspEventListener listener) {
        listener.onReverberation(device, reverberationParam);
    }

    @Override
    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam dynamicLimiterParam) {
        // Code 15 for the dynamic limiter, 17 for voice functions, 18 for the double-connection
        // state and 26 for connected Bluetooth info.
        postCbEvent(new InfoCallbackEvent(device, 15, dynamicLimiterParam));
    }

    public static void dispatchDynamicLimiter(BluetoothDevice device, DynamicLimiterParam dynamicLimiterParam, IRcspEventListener listener) {
        listener.onDynamicLimiter(device, dynamicLimiterParam);
    }

    @Override
    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc) {
        postCbEvent(new InfoCallbackEvent(device, 17, voiceFunc));
    }

    public static void dispatchVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc, IRcspEventListener listener) {
        listener.onVoiceFunctionChange(device, voiceFunc);
    }

    @Override
    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState connectionState) {
        postCbEvent(new InfoCallbackEvent(device, 18, connectionState));
    }

    public static void dispatchDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState connectionState, IRcspEventListener listener) {
        listener.onDoubleConnectionChange(device, connectionState);
    }

    @Override
    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo connectedBtInfo) {
        postCbEvent(new InfoCallbackEvent(device, 26, connectedBtInfo));
    }

    public static void dispatchConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo connectedBtInfo, IRcspEventListener listener) {
        listener.onConnectedBtInfo(device, connectedBtInfo);
    }

    @Override
    public void onSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo spdifPlayStatusInfo) {
        // SPDIF events use two info codes: 13 for the play status and 11 for the audio source.
        postCbEvent(new InfoCallbackEvent(device, 13, spdifPlayStatusInfo));
    }

    public static void dispatchSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo spdifPlayStatusInfo, IRcspEventListener listener) {
        listener.onSPDIFPlayStatusChange(device, spdifPlayStatusInfo);
    }

    @Override
    public void onSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info) {
        postCbEvent(new InfoCallbackEvent(device, 11, info));
    }

    public static void dispatchSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info, IRcspEventListener listener) {
        listener.onSPDIFAudioSourceInfoChange(device, info);
    }

    @Override
    public void onPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info) {
        // Code 27 for PC-slave play status and 21 below for light control.
        postCbEvent(new InfoCallbackEvent(device, 27, info));
    }

    public static void dispatchPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info, IRcspEventListener listener) {
        listener.onPCSlavePlayStatusChange(device, info);
    }

    @Override
    public void onLightControlInfo(BluetoothDevice device, LightControlInfo lightControlInfo) {
        postCbEvent(new InfoCallbackEvent(device, 21, lightControlInfo));
    }

    public static void dispatchLightControlInfo(BluetoothDevice device, LightControlInfo lightControlInfo, IRcspEventListener listener) {
        listener.onLightControlInfo(device, lightControlInfo);
    }

    @Override
    public void onSoundCardStatusChange(BluetoothDevice device, long soundCardStatus, byte[] data) {
        // SoundCardStatusCallbackEvent takes no type code, so it serves only this one event. The
        // long status and the byte array travel together.
        postCbEvent(new SoundCardStatusCallbackEvent(device, soundCardStatus, data));
    }

    public static void dispatchSoundCardStatusChange(BluetoothDevice device, long soundCardStatus, byte[] data, IRcspEventListener listener) {
        listener.onSoundCardStatusChange(device, soundCardStatus, data);
    }

    @Override
    public void onDeviceModeChange(BluetoothDevice device, int deviceMode) {
        // IntCallbackEvent takes the int value first and the code last, using 22 here, 23 for the
        // peripherals mode and 24 for the call status. These numbers share values with
        // InfoCallbackEvent codes but belong to a different class, so they do not clash.
        postCbEvent(new IntCallbackEvent(device, deviceMode, 22));
    }

    public static void dispatchDeviceModeChange(BluetoothDevice device, int deviceMode, IRcspEventListener listener) {
        listener.onDeviceModeChange(device, deviceMode);
    }

    @Override
    public void onPeripheralsModeChange(BluetoothDevice device, int peripheralsMode) {
        postCbEvent(new IntCallbackEvent(device, peripheralsMode, 23));
    }

    public static void dispatchPeripheralsModeChange(BluetoothDevice device, int peripheralsMode, IRcspEventListener listener) {
        listener.onPeripheralsModeChange(device, peripheralsMode);
    }

    @Override
    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
        // Code 24 makes the phone-call status the last IntCallbackEvent route used in this class.
        postCbEvent(new IntCallbackEvent(device, status, 24));
    }

    public static void dispatchPhoneCallStatusChange(BluetoothDevice device, int status, IRcspEventListener listener) {
        listener.onPhoneCallStatusChange(device, status);
    }

    @Override
    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
        // Code 25 for hearing-assist info; it is distinct from code 20, which carries the hearing
        // channel status.
        postCbEvent(new InfoCallbackEvent(device, 25, info));
    }

    public static void dispatchHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info, IRcspEventListener listener) {
        // Like the other dispatch methods, this one does no null check, so a null listener would
        // throw here.
        listener.onHearingAssistInfo(device, info);
    }

}
