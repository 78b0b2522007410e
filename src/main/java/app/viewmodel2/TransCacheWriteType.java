/*
 * Gson type token that saveCache uses to serialize the list to JSON.
 */
package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class TransCacheWriteType extends TypeToken<List<ChatListItem>> {
}
