package compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/** Service binding with the connection callbacks run on an executor (API 29 and up). */
public final class ServiceBindingCompat {
    private ServiceBindingCompat() {
    }

    /** Binds with the flags the connection tracker uses everywhere (4225: auto-create, not foreground, include capabilities). */
    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, 4225, executor, connection);
    }
}
