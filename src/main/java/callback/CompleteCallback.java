/*
 * Single-method callback that receives a completion result as a plain Object.
 */
package callback;

public interface CompleteCallback {
    void onComplete(Object result);
}
