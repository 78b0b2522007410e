/*
 * Gson type token capturing List<ChatListItem> for generic JSON conversion.
 */
package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatListType extends TypeToken<List<ChatListItem>> {
}
