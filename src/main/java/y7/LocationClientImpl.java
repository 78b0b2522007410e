package y7;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import f8.LocationTask;
import m7.LocationApi;

/** Location client over the platform LocationManager: the last known fix of the best provider that has one. */
public final class LocationClientImpl implements LocationApi {
    public final Context context;

    public LocationClientImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressLint("MissingPermission")
    @Override
    public LocationTask submit(int kind, Object request) {
        LocationTask task = new LocationTask();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            task.setException(new IllegalStateException("No location service"));
            return task;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
            task.setResult(best);
        } catch (SecurityException e) {
            task.setException(e);
        }
        return task;
    }
}
