/*
 * Gson type token that describes a list of chat items when it is written out as JSON.
 */
package app.ai;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

class AiChatListSaveType extends com.google.gson.reflect.TypeToken<List<AIChatListItem>> {
}
