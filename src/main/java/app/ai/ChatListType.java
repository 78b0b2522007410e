package app.ai;

import com.selviro.ai.data.AIChatListItem;

import json.TypeRef;

import java.util.List;

// Carries the generic list type for JSON serialization of the chat history
class ChatListType extends TypeRef<List<AIChatListItem>> {
}
