/*
 * Single-method callback that receives one result as an untyped Object.
 */
package app.ai;

public interface ObjectCallback {
    void onResult(Object data);
}
