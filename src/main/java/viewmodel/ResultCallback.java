package viewmodel;

import java.util.List;

import app.ai.ChatListener;

/** Listener of AiChatModel: receives the whole chat list after every change. */
public interface ResultCallback extends ChatListener {
    void onChatList(List list);
}
