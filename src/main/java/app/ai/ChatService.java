/*
 * Contract for a chat backend: send text under an id, append message text, load and save history,
 * clear, stop, report busy and take a listener.
 */
package app.ai;

import app.viewmodel2.AsrCallback;

public interface ChatService {
    boolean chat(String uid, String text);
    void appendMessage(int role, String uid, String text);
    void loadHistory();
    void saveHistory();
    void clear();
    void stop();
    boolean isBusy();

    void setListener(AsrCallback listener);
}
