// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the device events of an RCSP link.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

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

import java.util.List;

public interface IRcspEventListener {
    void onVoiceModeList(BluetoothDevice device, List<VoiceMode> list);

    void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> list);

    void onAuxStatusChange(BluetoothDevice device, boolean inQuiring);

    void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo);

    void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> bellList);

    void onAlarmNotify(BluetoothDevice device, AlarmBean alarmBean);

    void onAlarmStop(BluetoothDevice device, AlarmBean alarmBean);

    void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode);

    void onFrequencyTx(BluetoothDevice device, float frequency);

    void onPeripheralsConnectStatusChange(BluetoothDevice device, boolean isConnected, String mac);

    void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo devStorageInfo);

    void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus info);

    void onSoundCardEqChange(BluetoothDevice device, EqInfo eqInfo);

    void onEqChange(BluetoothDevice device, EqInfo eqInfo);

    void onFileFormatChange(BluetoothDevice device, String format);

    void onMusicNameChange(BluetoothDevice device, MusicNameInfo musicNameInfo);

    void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo musicStatusInfo);

    void onPlayModeChange(BluetoothDevice device, PlayModeInfo playModeInfo);

    void onBatteryChange(BluetoothDevice device, BatteryInfo batteryInfo);

    void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo);

    void onFmStatusChange(BluetoothDevice device, FmStatusInfo fmStatusInfo);

    void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info);

    void onHighAndBassChange(BluetoothDevice device, int high, int base);

    void onEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo);

    void onExpandFunction(BluetoothDevice device, int cmd, byte[] data);

    void onReverberation(BluetoothDevice device, ReverberationParam reverberationParam);

    void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam dynamicLimiterParam);

    void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc);

    void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState connectionState);

    void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo connectedBtInfo);

    void onSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo spdifPlayStatusInfo);

    void onSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info);

    void onPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info);

    void onLightControlInfo(BluetoothDevice device, LightControlInfo lightControlInfo);

    void onSoundCardStatusChange(BluetoothDevice device, long soundCardStatus, byte[] data);

    void onDeviceModeChange(BluetoothDevice device, int deviceMode);

    void onPeripheralsModeChange(BluetoothDevice device, int peripheralsMode);

    void onPhoneCallStatusChange(BluetoothDevice device, int status);

    void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info);
}
