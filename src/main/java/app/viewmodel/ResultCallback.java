/*
 * Two-way outcome of an asynchronous request: a failure, or a success carrying its data.
 */
package app.viewmodel;

public interface ResultCallback {
    void onFail();
    
    void onSuccess(Object data);
}
