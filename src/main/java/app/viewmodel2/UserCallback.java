/*
 * Result sink for user-account requests: onFail, or onSuccess with a payload that depends on the
 * request.
 */
package app.viewmodel2;

public interface UserCallback {
    void onFail();

    void onSuccess(Object obj);
}
