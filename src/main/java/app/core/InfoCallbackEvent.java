package app.core;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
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
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;

/**
 * One RCSP device-info event (code 10 to 29, one per info kind) delivered to each registered
 * listener through the matching RcspEventListenerManager.dispatch method.
 */
public final class InfoCallbackEvent implements CbBasicHelper.ICallbackHandler {
    public final BluetoothDevice device;
    public final int code;
    public final Object info;

    public InfoCallbackEvent(BluetoothDevice device, int code, Object info) {
        this.device = device;
        this.code = code;
        this.info = info;
    }

    @Override
    public void onCallback(Object listener) {
        IRcspEventListener l = (IRcspEventListener) listener;
        switch (code) {
            case 10:
                RcspEventListenerManager.dispatchID3MusicInfo(device, (ID3MusicInfo) info, l);
                return;
            case 11:
                RcspEventListenerManager.dispatchSPDIFAudioSourceInfoChange(device, (SPDIFAudioSourceInfo) info, l);
                return;
            case 12:
                RcspEventListenerManager.dispatchEqPresetChange(device, (EqPresetInfo) info, l);
                return;
            case 13:
                RcspEventListenerManager.dispatchSPDIFPlayStatusChange(device, (SPDIFPlayStatusInfo) info, l);
                return;
            case 14:
                RcspEventListenerManager.dispatchVolumeChange(device, (VolumeInfo) info, l);
                return;
            case 15:
                RcspEventListenerManager.dispatchDynamicLimiter(device, (DynamicLimiterParam) info, l);
                return;
            case 16:
                RcspEventListenerManager.dispatchAlarmListChange(device, (AlarmListInfo) info, l);
                return;
            case 17:
                RcspEventListenerManager.dispatchVoiceFunctionChange(device, (VoiceFunc) info, l);
                return;
            case 18:
                RcspEventListenerManager.dispatchDoubleConnectionChange(device, (DoubleConnectionState) info, l);
                return;
            case 19:
                RcspEventListenerManager.dispatchDevStorageInfoChange(device, (DevStorageInfo) info, l);
                return;
            case 20:
                RcspEventListenerManager.dispatchHearingChannelsStatus(device, (HearingChannelsStatus) info, l);
                return;
            case 21:
                RcspEventListenerManager.dispatchLightControlInfo(device, (LightControlInfo) info, l);
                return;
            case 22:
                RcspEventListenerManager.dispatchFmStatusChange(device, (FmStatusInfo) info, l);
                return;
            case 23:
                RcspEventListenerManager.dispatchBatteryChange(device, (BatteryInfo) info, l);
                return;
            case 24:
                RcspEventListenerManager.dispatchMusicNameChange(device, (MusicNameInfo) info, l);
                return;
            case 25:
                RcspEventListenerManager.dispatchHearingAssistInfo(device, (HearingAssistInfo) info, l);
                return;
            case 26:
                RcspEventListenerManager.dispatchConnectedBtInfo(device, (ConnectedBtInfo) info, l);
                return;
            case 27:
                RcspEventListenerManager.dispatchPCSlavePlayStatusChange(device, (PCSlavePlayStatusInfo) info, l);
                return;
            case 28:
                RcspEventListenerManager.dispatchPlayModeChange(device, (PlayModeInfo) info, l);
                return;
            default:
                RcspEventListenerManager.dispatchMusicStatusChange(device, (MusicStatusInfo) info, l);
                return;
        }
    }
}
