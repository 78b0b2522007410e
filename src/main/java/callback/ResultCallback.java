/*
 * Single-method callback that delivers an untyped result object; DeviceManager.onResult forwards
 * an int array to one.
 */
package callback;

public interface ResultCallback {
    void onResult(Object result);
}
