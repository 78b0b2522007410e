/*
 * Callback that receives one key and one value, both passed as String.
 */
package callback;

public interface PairCallback {
    void onPair(String key, String value);
}
