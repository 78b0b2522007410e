package app.ai;

import com.selviro.ai.data.AIChatListItem;

import app.viewmodel2.ResultCallback;

/**
 * Interface for AI chat call implementations: lifecycle, chat items and listeners.
 */
public interface AiChatCall {
    /**
     * AiChatCallModel implements ChatModelApi rather than this interface, so its methods need not
     * match these signatures.
     */
    void setTtsCallback(ResultCallback listener);

    void setFinishCallback(ResultCallback listener);

    void release();

    boolean send(String id, String content);

    void addMessage(int type, String id, String content);

    void resume();

    void pause();

    boolean isRunning();

    void clear();

    AIChatListItem getItem(String id);
}
