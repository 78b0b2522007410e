package app.config;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.work.ToastHelper;

/**
 * The app's audio route (DefaultConfigHolder.value, kind 1): output on the earphone or on the
 * speaker, and the earphone microphone (Bluetooth SCO) while speech is being recorded.
 */
public final class DefaultConfig {
    public final int kind;
    /** True when the user chose the speaker as output. */
    public boolean speaker;
    /** True while recognition records through the route. */
    public boolean recording;
    /** Told of route changes; null when no screen listens. */
    public Object listener;

    public DefaultConfig(int kind) {
        this.kind = kind;
    }

    private static AudioManager audioManager() {
        Context context = ToastHelper.context;
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setCallback(Object callback) {
        this.listener = callback;
    }

    /** True when a Bluetooth, wired or USB headset is an output device. */
    public boolean isEarphoneConnected() {
        AudioManager am = audioManager();
        if (am == null) return false;
        for (AudioDeviceInfo device : am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            switch (device.getType()) {
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                case AudioDeviceInfo.TYPE_BLE_HEADSET:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public void useBluetooth() {
        speaker = false;
        apply();
    }

    public void routeToBluetooth() {
        useBluetooth();
    }

    public void useSpeaker() {
        speaker = true;
        apply();
    }

    public void routeToSpeaker() {
        useSpeaker();
    }

    /** Applies the chosen output again, as a screen does when it comes back. */
    public void prepare() {
        apply();
    }

    public void activate() {
        apply();
    }

    public void refresh() {
        apply();
    }

    private void apply() {
        AudioManager am = audioManager();
        if (am == null) return;
        boolean sco = recording && !speaker && isEarphoneConnected();
        if (!sco) {
            am.stopBluetoothSco();
            am.setBluetoothScoOn(false);
        }
        am.setSpeakerphoneOn(speaker);
    }

    /** Recognition starts: the earphone microphone is opened when the earphone is the route. */
    public void start() {
        recording = true;
        AudioManager am = audioManager();
        if (am == null) return;
        if (!speaker && isEarphoneConnected()) {
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            am.startBluetoothSco();
            am.setBluetoothScoOn(true);
        }
        am.setSpeakerphoneOn(speaker);
    }

    public void reset() {
        start();
    }

    public void prepareRecording() {
        start();
    }

    /** Wake-word listening uses the same microphone route as recognition. */
    public void startGuide() {
        start();
    }

    /** Recognition ends: the earphone microphone is closed and the mode goes back to normal. */
    public void stop() {
        recording = false;
        AudioManager am = audioManager();
        if (am == null) return;
        am.stopBluetoothSco();
        am.setBluetoothScoOn(false);
        am.setMode(AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(speaker);
    }

    public void stopRecord() {
        stop();
    }

    public void stopGuide() {
        stop();
    }
}
