package app.ai;

import com.selviro.ai.data.AIChatListItem;

import app.observers.ChatCallListener;

/**
 * Interface for AI chat call implementations: lifecycle, chat items and listeners.
 */
public interface AiChatCall {
    /**
     * AiChatCallModel implements ChatModelApi rather than this interface, so its methods need not
     * match these signatures.
     */
    void setSpeechListener(ChatCallListener listener);

    void setResultListener(ChatCallListener listener);

    void release();

    boolean updateItem(String id, String content);

    void addItem(int type, String id, String content);

    void start();

    void stop();

    boolean isChatting();

    void clearAll();

    AIChatListItem getItem(String id);
}
