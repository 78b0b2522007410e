/*
 * Wraps a Spark text-generation LLM for a chat screen and keeps the conversation as AIChatListItem
 * entries, keyed by message id in insertion order. send starts an asynchronous run tagged with a
 * key, and the registered CallbackDispatcher is handed this model. addMessage merges text into the
 * entry for that key and pushes a fresh copy of all entries to resultListener. pause writes the
 * entries as JSON to the "ai_chat_cache" setting and resume merges them back. clear empties the
 * LLM history, the map and that cached value together.
 */
package app.ai;

import android.text.TextUtils;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;
import com.selviro.ai.data.AIChatListItem;

import app.callback.CallbackDispatcher;
import app.prefs.ConfigHolder;
import app.config.SettingsHolder;
import app.audio.FeatureLogger;
import app.audio.JsonUtil;
import viewmodel.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AiChatModel implements AiChatCall {

    public ChatListener resultListener;
    public ChatListener stateListener;
    public final LinkedHashMap<String, AIChatListItem> messages = new LinkedHashMap<>();
    public boolean busy = false;
    public final LLM llm;

    public AiChatModel() {
        // The LLM keeps a sliding window of 5 turns as conversation memory, so older turns drop
        // out of the context.
        Memory memory = Memory.windowMemory(5);
        CallbackDispatcher callback = new CallbackDispatcher(5, this);
        llm = LLMFactory.textGeneration(
                LLMConfig.builder()
                        .domain("generalv3.5")
                        .url("ws(s)://spark-api.xf-yun.com/v3.5/chat"),
                memory);
        // Callbacks are registered in the constructor, before any send, so replies produced by
        // arun have a receiver.
        llm.registerLLMCallbacks(callback);
    }

    @Override
    public void release() {
        if (llm != null) {
            llm.stop();
        }
    }

    @Override
    public synchronized boolean send(String key, String text) {
        // busy is raised before the call so isRunning reports true while arun is in progress; on
        // success this method leaves it set.
        busy = true;
        SettingsHolder.instance.location.getAddressStr();
        // A return code of 0 means the request was accepted; the reply comes later through the
        // registered callbacks, tagged with key.
        int code = llm.arun(text, key);
        boolean result;
        if (code != 0) {
            FeatureLogger.logError("AIChatModelImplIf", "chat failed: " + code);
            busy = false;
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void addMessage(int role, String key, String content) {
        // Text for the same key arrives in pieces, so each chunk is appended to what is stored:
        // "Hel" then "lo" leaves "Hello". Putting an existing key keeps its place in the
        // LinkedHashMap, so the message does not move to the end.
        AIChatListItem existingItem = messages.get(key);
        String previousMsg;
        if (existingItem != null) {
            previousMsg = existingItem.getMsg();
            content = previousMsg + content;
        }
        messages.put(key, new AIChatListItem(key, role, content));
        // The listener gets a new list each time, so later map changes do not alter a list it
        // already holds; resultListener must also be a ResultCallback or the cast throws.
        ArrayList<AIChatListItem> list = new ArrayList<>(messages.values());
        if (resultListener != null) {
            ((ResultCallback) resultListener).onChatList(list);
        }
    }

    @Override
    public void pause() {
        ArrayList<AIChatListItem> list = new ArrayList<>(messages.values());
        boolean isEmpty = list.isEmpty();
        // With no messages the method returns before writing, so an earlier cache survives instead
        // of being replaced by an empty list.
        if (isEmpty) {
            return;
        }
        String json = JsonUtil.toJson(list, new ChatListType().getType());
        ConfigHolder.getInstance().putString2("ai_chat_cache", json);
    }

    @Override
    public void resume() {
        String json = ConfigHolder.getInstance().getString("ai_chat_cache", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<AIChatListItem> list = (List<AIChatListItem>) JsonUtil.fromJson(json, new ChatListTypeToken2().getType());
        // Entries are keyed by sid, so a cached item replaces any in-memory message with the same
        // id and the others are kept.
        for (AIChatListItem item : list) {
            messages.put(item.getSid(), item);
        }
        ArrayList<AIChatListItem> list2 = new ArrayList<>(messages.values());
        if (resultListener != null) {
            ((ResultCallback) resultListener).onChatList(list2);
        }
    }

    @Override
    public boolean isRunning() {
        return busy;
    }

    @Override
    public void clear() {
        if (llm != null) {
            llm.clearHistory();
        }
        messages.clear();
        // An empty string is what resume treats as having no history.
        ConfigHolder.getInstance().putString2("ai_chat_cache", "");
        ArrayList<AIChatListItem> emptyList = new ArrayList<>();
        if (resultListener != null) {
            ((ResultCallback) resultListener).onChatList(emptyList);
        }
    }

    @Override
    public AIChatListItem getItem(String key) {
        // A null or empty key returns null without touching the map.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return messages.get(key);
    }

    @Override
    public void setTtsCallback(app.viewmodel2.ResultCallback listener) {
        resultListener = listener;
    }

    @Override
    public void setFinishCallback(app.viewmodel2.ResultCallback listener) {
        stateListener = listener;
    }
}
