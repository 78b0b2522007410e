package app.ai;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

/**
 * Subclassed so getType() carries List<AIChatListItem> when serialising the draw history.
 */
class AiChatListSaveType extends p9.a_2<List<AIChatListItem>> {
}
