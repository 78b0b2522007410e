/*
 * Holds the shared state for location lookups: the set of device handles to update, and the lazily
 * created location client.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

public final class LocationHolder {
    public final CopyOnWriteArraySet listeners;
    public y7.LocationClientImpl locationClient;

    public LocationHolder() {
        new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArraySet();
    }
}
