/*
 * Gson type token that loadCache uses to parse the cached List<ChatListItem>.
 */
package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class TransCacheReadType extends TypeToken<List<ChatListItem>> {
}
