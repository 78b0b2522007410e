/*
 * Single-method callback that receives a result of any type. setDeviceName passes false through it
 * when a name is invalid.
 */
package app.bluetooth.upgrade;

public interface ResultCallback {
    void onValue(Object data);
}
