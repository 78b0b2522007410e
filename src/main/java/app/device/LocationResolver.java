/*
 * Handles a finished last-location task. On success the location is reverse-geocoded to its first
 * address, and the address text, coordinates and callback time are written into every device whose
 * handle is registered. An update is then posted for each of those devices. A failed task, an
 * empty geocoder result or a geocoder exception only logs, and no device is changed.
 */
package app.device;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.SimpleLocation;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.OrientationUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LocationResolver implements f8.LocationCallback, OrientationUtil.OnOrientationListener {

    public final LocationHolder holder;

    public LocationResolver(LocationHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete(f8.LocationTask task) {
        LocationHolder holder = this.holder;
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            Geocoder geocoder = new Geocoder(ContextUtil.getAppContext(), Locale.getDefault());
            SimpleLocation simpleLocation = null;
            try {
                // At most one address is requested. A null or empty list leaves simpleLocation
                // null.
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Address address = addressList == null || addressList.isEmpty() ? null : addressList.get(0);
                if (address != null) {
                    String addressLine = address.getAddressLine(0);
                    // The stored coordinates come from the geocoded Address rather than from the
                    // raw Location.
                    simpleLocation = new SimpleLocation(addressLine, address.getLongitude(), address.getLatitude());
                    LogUtil.info("LocationManager", "address " + simpleLocation);
                }
            } catch (Exception e) {
                // Any exception from the geocoder is logged and treated like no address, so no
                // device is updated.
                LogUtil.error("LocationManager", "get location Exception " + e.getMessage());
                simpleLocation = null;
            }

            if (simpleLocation != null) {
                for (DeviceHandle handle : (CopyOnWriteArraySet<DeviceHandle>) holder.listeners) {
                    DeviceManager manager = handle.manager;
                    // Handles whose address is no longer known to the manager are skipped.
                    DeviceInfo device = manager.getDevice(handle.address);
                    if (device != null) {
                        device.setLocation(simpleLocation.getAddressStr());
                        device.setLongitude(String.valueOf(simpleLocation.getLongitude()));
                        device.setLatitude(String.valueOf(simpleLocation.getLatitude()));
                        // The record time is when this callback runs, not when the location was
                        // taken.
                        device.setLastRecordTime(System.currentTimeMillis());
                        DeviceManager.INSTANCE.postDeviceUpdate(device);
                    }
                }
            }
        } else {
            LogUtil.error("LocationManager", "Failed to get location.");
        }

    }

    @Override
    public final void onOrientationChanged(float azimuth) {
        for (DeviceHandle handle : (CopyOnWriteArraySet<DeviceHandle>) holder.listeners) {
            // Orientation changes are not applied to the registered devices.
        }
    }
}
