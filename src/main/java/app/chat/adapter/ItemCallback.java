package app.chat.adapter;

import com.selviro.ai.data.ChatListItem;

/**
 * Receives a chat row the user wants spoken or sent again.
 */
public interface ItemCallback {
    void sendItem(ChatListItem item);
}
