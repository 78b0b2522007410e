/*
 * Gson type token that lets JSON parsing return a typed list of chat items.
 */
package app.ai;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

class AiChatListLoadType extends com.google.gson.reflect.TypeToken<List<AIChatListItem>> {
}
