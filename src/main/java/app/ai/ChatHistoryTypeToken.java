package app.ai;

import com.google.gson.reflect.TypeToken;
import com.selviro.ai.data.AIChatListItem;

import java.util.List;

/**
 * Subclassed so getType() keeps List<AIChatListItem> for the cached chat ("ai_chat_cache").
 */
class ChatHistoryTypeToken extends TypeToken<List<AIChatListItem>> {
}
