/*
 * Stores each Bluetooth profile proxy, when it connects, into the a2dpProfile or headsetProfile
 * field of the shared device manager, and sets that field to null when the service disconnects.
 * Which field is touched depends only on profileType; the profile id the system passes in is only
 * logged. BluetoothManager creates one listener with type 0 and one with type 1.
 */
package app.config;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import app.audio.FeatureLogger;
import device.ManagerHolder;

/**
 * Profile type 0 expects an A2DP proxy and any other value a headset proxy. The proxies are handed
 * on to the earbud side's manager (device.ManagerHolder), which connects through them.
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
                // Throws ClassCastException if a type 0 listener is handed a proxy that is not
                // A2DP.
                BluetoothA2dp a2dp = (BluetoothA2dp) proxy;
                ManagerHolder.manager.a2dpProfile = a2dp;
                break;
            default:
                FeatureLogger.logInfo("BluetoothManager", "onServiceConnected i = " + i + " profile =" + proxy);
                // Throws ClassCastException if a listener of any type other than 0 is handed a
                // proxy that is not a headset.
                BluetoothHeadset hfp = (BluetoothHeadset) proxy;
                ManagerHolder.manager.headsetProfile = hfp;
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        switch (profileType) {
            case 0:
                FeatureLogger.logInfo("BluetoothManager", "onServiceDisconnected i = " + profile);
                ManagerHolder.manager.a2dpProfile = null;
                break;
            default:
                FeatureLogger.logInfo("BluetoothManager", "onServiceDisconnected i = " + profile);
                ManagerHolder.manager.headsetProfile = null;
                break;
        }
    }
}
