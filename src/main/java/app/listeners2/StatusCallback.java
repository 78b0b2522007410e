/*
 * Callback pair that reports either readiness or an error to its implementer.
 */
package app.listeners2;

public interface StatusCallback {

    void onReady();

    void onError();
}
