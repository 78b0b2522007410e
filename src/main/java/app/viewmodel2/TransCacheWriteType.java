package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import app.json.TypeHolder;

/**
 * Type passed to JsonUtil.toJson when saving the conversation translation cache as a
 * List<ChatListItem>.
 */
class TransCacheWriteType extends TypeHolder<List<ChatListItem>> {
}
