/*
 * Callback contract for chat start, text delivery and finish events.
 */
package app.ai;

public interface ChatEventListener {
    void onFinish();
    void onText(String text);
    void onStart();
}
