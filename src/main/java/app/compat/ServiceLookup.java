package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Typed system service lookup, or null when the service is unavailable.
 */
public final class ServiceLookup {
    private ServiceLookup() {
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
