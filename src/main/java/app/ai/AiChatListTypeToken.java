package app.ai;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for a list of {@link AIChatListItem}.
 */
class AiChatListTypeToken extends TypeToken<List<AIChatListItem>> {
}
