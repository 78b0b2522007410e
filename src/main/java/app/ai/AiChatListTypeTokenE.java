/*
 * Subclassing TypeToken keeps List<AIChatListItem> available at runtime for Gson conversion.
 */
package app.ai;

import com.selviro.ai.data.AIChatListItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AiChatListTypeTokenE extends TypeToken<List<AIChatListItem>> {
}
