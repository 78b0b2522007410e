/*
 * Gson type token for List<ChatListItem>, used to read stored chat-list JSON.
 */
package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatListReadToken extends TypeToken<List<ChatListItem>> {

}
