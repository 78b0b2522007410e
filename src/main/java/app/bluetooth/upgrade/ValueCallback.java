/*
 * Single-method sink for pushed values; receivers get an Object and must know its type.
 */
package app.bluetooth.upgrade;

public interface ValueCallback {
    void onValue(Object value);
}
