/*
 * Single-method callback that receives an untyped result; TranslateCallbacks passes it a
 * TranslateData.
 */
package app.ai;

public interface ResultCallback3 {
    void onResult(Object obj);
}
