/*
 * Callback that hands one received text string to its implementer.
 */
package dialog;

public interface TextCallback {
    void onTextReceived(String text);
}
