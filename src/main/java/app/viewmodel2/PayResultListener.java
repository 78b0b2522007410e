/*
 * Receives one outcome per request; onSuccess's argument type depends on the request.
 */
package app.viewmodel2;

public interface PayResultListener {

    void onFail();

    void onSuccess(Object payDataInfo);
}
