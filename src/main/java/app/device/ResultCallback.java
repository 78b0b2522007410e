package app.device;

/**
 * Receives one value from a device model or repository (levels, states, saved ids).
 */
public interface ResultCallback {
    void a(Object value);
}
