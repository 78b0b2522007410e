/*
 * Orders DeviceListItem entries so that items marked connected come before the rest. For two
 * connected items, the one whose live check through BluetoothViewModel.isDeviceConnected2 passes
 * comes first. When both checks agree, the item whose MAC equals currentMac goes first. Every
 * comparison of two connected items runs the live check for both MACs.
 */
package app.viewmodel;

import com.garnelix.audio.data.DeviceListItem;

import java.util.Comparator;

public final class ConnectedDeviceComparator implements Comparator {
    public final BluetoothViewModel owner;
    public final String currentMac;

    public ConnectedDeviceComparator(BluetoothViewModel owner, String currentMac) {
        this.owner = owner;
        this.currentMac = currentMac;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        DeviceListItem obj1 = (DeviceListItem) o1;
        DeviceListItem obj2 = (DeviceListItem) o2;
        if (obj1.isConnected() && obj2.isConnected()) {
            boolean isDeviceConnected = BluetoothViewModel.isDeviceConnected2(obj1.getMac());
            boolean isDeviceConnected2 = BluetoothViewModel.isDeviceConnected2(obj2.getMac());
            if (isDeviceConnected && !isDeviceConnected2) {
                return -1;
            }
            // For example, if both live checks pass and obj1 has the current MAC, -1 puts obj1
            // first.
            if (isDeviceConnected == isDeviceConnected2 && obj1.getMac().equals(this.currentMac)) {
                return -1;
            }
            // This branch is reached only when the two checks agree, so only currentMac decides
            // the order. The one case left, obj2 live and obj1 not, returns 1.
            if (isDeviceConnected || !isDeviceConnected2) {
                if (obj2.getMac().equals(this.currentMac)) {
                    return 1;
                }
                return 0;
            }
            return 1;
        }
        if (obj1.isConnected() && !obj2.isConnected()) {
            return -1;
        }
        // Here obj1 is never connected: two unconnected items tie at 0, and a connected obj2 sorts
        // ahead with 1.
        if (obj1.isConnected() || !obj2.isConnected()) {
            return 0;
        }
        return 1;
    }
}
