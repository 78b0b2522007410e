/*
 * Process-wide helper for Android service bindings. bind refuses packages flagged as stopped and
 * records each connection that is not a ClientServiceConnection in a concurrent map. It then calls
 * bindService, with an executor on API 29+ or with flags 4225 otherwise, and drops the record if
 * binding fails or throws. unbind unbinds ClientServiceConnection and unrecorded connections
 * directly. For recorded ones it unbinds the stored value and drops the entry even if unbinding
 * throws. The three listed exception types from unbindService are swallowed.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import client.ClientServiceConnection;

import compat.ServiceBindingCompat;

import wrappers.PackageWrapperFactory;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * volatile makes a fully built instance visible to every thread that reads the field.
     */
    public static volatile ConnectionTracker instance;
    /**
     * Each entry's key and value are the same ServiceConnection.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap<>();

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        if ((serviceConnection instanceof ClientServiceConnection) || !this.bindings.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                return;
            }
        }
        try {
            try {
                context.unbindService((ServiceConnection) this.bindings.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        } finally {
            // finally drops the record even when unbindService throws something other than the
            // ignored types.
            this.bindings.remove(serviceConnection);
        }
    }

    public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // The result of this comparison is not used.
            "com.google.android.gms".equals(packageName);
            try {
                // Refuse to bind into a package that is in the stopped state.
                if ((PackageWrapperFactory.get(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        boolean bindIsolatedService;
        if (!(serviceConnection instanceof ClientServiceConnection)) {
            ConcurrentHashMap bindings = this.bindings;
            // putIfAbsent records the connection atomically. An equal but distinct connection
            // already present only triggers a warning, and binding continues.
            ServiceConnection previous = (ServiceConnection) bindings.putIfAbsent(serviceConnection, serviceConnection);
            if (previous != null && serviceConnection != previous) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, callerName, intent.getAction()}));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindIsolatedService = ServiceBindingCompat.bindService(context, intent, serviceConnection, executor);
                } else {
                    bindIsolatedService = context.bindService(intent, serviceConnection, 4225);
                }
            } catch (Throwable e) {
                // remove(key, value) deletes the entry only while it still maps to this
                // connection; the failure is then rethrown.
                bindings.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!bindIsolatedService) {
                bindings.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            // ClientServiceConnection skips the map, which matches unbind sending it straight to
            // unbindService.
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindIsolatedService = ServiceBindingCompat.bindService(context, intent, serviceConnection, executor);
            } else {
                bindIsolatedService = context.bindService(intent, serviceConnection, 4225);
            }
        }
        return bindIsolatedService;
    }
}
