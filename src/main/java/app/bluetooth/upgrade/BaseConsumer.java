package app.bluetooth.upgrade;

/**
 * Receives one value (battery or firmware info) from a device model.
 */
public interface BaseConsumer {
    void accept(Object value);
}
