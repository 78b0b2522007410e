/*
 * Gson type token for List<AIChatListItem>, which DrawModelImpl.saveHistory uses to serialize the
 * history.
 */
package app.ai;

import com.selviro.ai.data.AIChatListItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AiChatListTypeTokenB extends TypeToken<List<AIChatListItem>> {
}
