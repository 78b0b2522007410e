package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import p9.a_2;

/**
 * Subclassed so getType() keeps List<ChatListItem> for JsonUtil.fromJson.
 */
class ChatListReadToken extends a_2<List<ChatListItem>> {

}
