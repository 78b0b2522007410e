package app.ai;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import app.json.GenericTypeHolder;

/**
 * Subclassing keeps the List<AIChatListItem> type argument available at runtime, despite erasure.
 */
class ChatListTypeToken extends GenericTypeHolder<List<AIChatListItem>> {
}
