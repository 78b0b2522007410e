/*
 * Gson type token for List<AIChatListItem>, so that JSON parsing keeps the element type.
 */
package app.ai;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatListTypeToken extends TypeToken<List<AIChatListItem>> {
}
