package app.ai;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import app.json.TypeHolder;

/**
 * Type token for a list of {@link AIChatListItem}.
 */
class AiChatListTypeToken extends TypeHolder<List<AIChatListItem>> {
}
