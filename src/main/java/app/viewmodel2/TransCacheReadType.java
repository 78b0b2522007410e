package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import app.json.TypeHolder;

/**
 * Type passed to JsonUtil.fromJson when restoring the conversation translation cache.
 */
class TransCacheReadType extends TypeHolder<List<ChatListItem>> {
}
