/*
 * Reports the outcome of a licence bind: a failure code with message, or success.
 */
package app.config;

public interface AuthCallback {

    void onFail(int i, String str);

    void onSuccess2();
}
