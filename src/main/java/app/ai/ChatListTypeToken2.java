/*
 * Gson type token carrying the List of AIChatListItem generic type for JSON conversion.
 */
package app.ai;

import com.selviro.ai.data.AIChatListItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ChatListTypeToken2 extends TypeToken<List<AIChatListItem>> {
    ChatListTypeToken2() {
    }
}
