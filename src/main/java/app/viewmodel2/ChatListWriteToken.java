package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import p9.a_2;

/**
 * Subclassed so getType() keeps List<ChatListItem> when writing chat lists.
 */
class ChatListWriteToken extends a_2<List<ChatListItem>> {

}
