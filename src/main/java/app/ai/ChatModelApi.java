/*
 * Lifecycle contract for a chat model (start, pause, resume, stop, release), with history saving
 * and observer registration.
 */
package app.ai;

import app.viewmodel2.ChatListObserver;
import app.viewmodel2.LiveDataObserver;

public interface ChatModelApi {
    void start();

    void stop();

    void setSpeechListener(ChatListObserver observer);

    void saveHistory();

    void resume();

    void release();

    void pause();

    void setChatListener(ChatListObserver observer);

    void observe(LiveDataObserver observer);
}
