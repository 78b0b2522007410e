/*
 * Gson type token for List<AIChatListItem>, which DrawModelImpl.loadHistory uses to parse saved
 * history.
 */
package app.ai;

import com.selviro.ai.data.AIChatListItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AiChatListTypeTokenA extends TypeToken<List<AIChatListItem>> {
}
