/*
 * Keeps a chat history keyed by session id and sends chat-completion requests built from it. send
 * packs a system prompt, the newest stored entries and the new query into one request and enqueues
 * it with AzureChatCallback, which writes the reply back through addMessage. addMessage, resume
 * and clear each push a fresh snapshot list of all entries to messageListener, while pause and
 * resume persist the history as JSON under "ai_chat_cache". requesting is set by send and cleared
 * by the callback, and isRunning reports it.
 */
package app.ai;

import android.text.TextUtils;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;

import app.remote.ApiClient;
import app.network.ApiCall;
import app.prefs.ConfigHolder;
import app.audio.JsonUtil;
import app.viewmodel2.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AiChatModelImpl implements AiChatCall {
    public ResultListener messageListener;
    public ResultListener historyListener;
    /**
     * Insertion-ordered map from session id to one AIChatListItem; putting an existing key again
     * keeps its position, so only a new key goes to the end.
     */
    public final LinkedHashMap messages = new LinkedHashMap();
    public boolean requesting = false;

    @Override
    public final void release() {
    }

    @Override
    public final synchronized boolean send(String sessionId, String query) {
        ArrayList messages1 = new ArrayList();
        ChatGptMessages systemMessage = new ChatGptMessages("system", "You are a assistant.");
        ChatGptMessages queryMessage = new ChatGptMessages("user", query);
        messages1.add(systemMessage);

        ArrayList itemValues = new ArrayList(messages.values());
        // The loop starts at size - 3, floored at 0, so at most the three newest entries are sent:
        // with 5 entries indexes 2, 3 and 4 are used, with 2 entries both. The query itself is not
        // stored in the map here.
        for (int i = Math.max(0, itemValues.size() - 3); i < itemValues.size(); i++) {
            AIChatListItem chatItem = (AIChatListItem) itemValues.get(i);
            // Role 0 maps to "user"; any other role, such as the 1 written for replies, maps to
            // "assistant".
            if (chatItem.getRole() == 0) {
                ChatGptMessages m = new ChatGptMessages("user", chatItem.getMsg());
                messages1.add(m);
            } else {
                ChatGptMessages m = new ChatGptMessages("assistant", chatItem.getMsg());
                messages1.add(m);
            }
        }
        messages1.add(queryMessage);
        ChatCompletionsAzureRequestBody requestJson = new ChatCompletionsAzureRequestBody();
        requestJson.setMessages(messages1);

        // Stays true until AzureChatCallback reports a response or a failure; send does not check
        // it, so it returns true even while another request is running.
        requesting = true;
        // // 发送网络请求
        ApiCall call = ApiClient.getApi().createChatCompletion("2024-02-15-preview", requestJson);
        call.enqueue(new AzureChatCallback(this, sessionId));
        return true;
    }

    @Override
    public final void addMessage(int role, String sessionId, String delta) {
        final LinkedHashMap map = this.messages;
        AIChatListItem item = (AIChatListItem) map.get(sessionId);
        // Deltas concatenate onto the stored text and the role is replaced by the newest one:
        // "Hel" then "lo" leaves "Hello".
        String newContent = item != null ? item.getMsg() + delta : delta;
        map.put(sessionId, new AIChatListItem(sessionId, role, newContent));

        ArrayList itemValues = new ArrayList(map.values());
        ResultListener listener = messageListener;
        if (listener != null) {
            ((ResultCallback) listener).onResult(itemValues);
        }
    }

    @Override
    public final void pause() {
        ArrayList value = new ArrayList(messages.values());
        // An empty history is not written, so an earlier cache survives. clear writes ""
        // explicitly instead.
        if (value.isEmpty()) return;

        // The whole current list is written on each pause, replacing the previous cache.
        String json = JsonUtil.toJson(value, new AiChatListTypeToken3().getType());
        ConfigHolder.getInstance().putString2("ai_chat_cache", json);
    }

    @Override
    public final void resume() {
        String cache = ConfigHolder.getInstance().getString("ai_chat_cache", "");
        if (TextUtils.isEmpty(cache)) return;

        final LinkedHashMap map = this.messages;
        // Each cached item is put under its own sid, so a map entry with the same sid is
        // overwritten in place and other entries are kept.
        List items = (List) JsonUtil.fromJson(cache, new ChatHistoryTypeToken().getType());
        for (Object item : items) {
            AIChatListItem chatItem = (AIChatListItem) item;
            map.put(chatItem.getSid(), chatItem);
        }

        ArrayList itemValues = new ArrayList(map.values());
        ResultListener listener = messageListener;
        if (listener != null) {
            ((ResultCallback) listener).onResult(itemValues);
        }
    }

    @Override
    public final boolean isRunning() {
        return requesting;
    }

    @Override
    public final void clear() {
        messages.clear();

        // An empty string makes resume return early.
        ConfigHolder.getInstance().putString2("ai_chat_cache", "");
        ArrayList itemValues = new ArrayList();
        ResultListener listener = this.messageListener;
        if (listener != null) {
            ((ResultCallback) listener).onResult(itemValues);
        }
    }

    @Override
    public final AIChatListItem getItem(String sessionId) {
        // Null or empty ids return null without a map lookup.
        if (!TextUtils.isEmpty(sessionId)) {
            return (AIChatListItem) messages.get(sessionId);
        }
        return null;
    }

    @Override
    public final void setTtsCallback(ResultCallback listener) {
        this.messageListener = listener;
    }

    @Override
    public final void setFinishCallback(ResultCallback listener) {
        this.historyListener = listener;
    }
}
