package app.ai;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

/**
 * Subclassed so getType() carries List<AIChatListItem> when parsing the stored draw history.
 */
class AiChatListLoadType extends p9.a_2<List<AIChatListItem>> {
}
