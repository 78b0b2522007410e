package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import app.json.TypeHolder;

/**
 * Type token for a List<ChatListItem>, same shape as the cache types.
 */
class ChatListType extends TypeHolder<List<ChatListItem>> {
}
