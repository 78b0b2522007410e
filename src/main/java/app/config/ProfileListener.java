package app.config;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import app.audio.FeatureLogger;

/**
 * Profile type 0 expects an A2DP proxy and any other value a headset proxy. Connection events are
 * only logged.
 */
public final class ProfileListener implements BluetoothProfile.ServiceListener {

    public final int profileType;
    public final BluetoothManager manager;

    public ProfileListener(BluetoothManager manager, int profileType) {
        this.profileType = profileType;
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(int i, BluetoothProfile proxy) {
        switch (profileType) {
            case 0:
                FeatureLogger.logInfo("BluetoothManager", "onServiceConnected i = " + i + " profile =" + proxy);
                // The cast throws ClassCastException if the proxy is not of the expected profile.
                BluetoothA2dp a2dp = (BluetoothA2dp) proxy;
                break;
            default:
                FeatureLogger.logInfo("BluetoothManager", "onServiceConnected i = " + i + " profile =" + proxy);
                BluetoothHeadset hfp = (BluetoothHeadset) proxy;
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        switch (profileType) {
            case 0:
                FeatureLogger.logInfo("BluetoothManager", "onServiceDisconnected i = " + profile);
                break;
            default:
                FeatureLogger.logInfo("BluetoothManager", "onServiceDisconnected i = " + profile);
                break;
        }
    }
}
