package app.ui.home;

import android.view.View;

/**
 * Device list clicks: kind 0 the "no device" hint, kind 1 the add button; both go to the device
 * scan once Bluetooth, location and the scan permissions are in place.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final DiscoveryFragment fragment;
    public final int kind;

    public FragmentClickListener(DiscoveryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.checkBluetoothAndScan();
    }
}
