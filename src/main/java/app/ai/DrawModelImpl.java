/*
 * Keeps an ordered, sid-keyed list of chat messages and drives an image-generation LLM. chat
 * starts an asynchronous request guarded by the chatting flag, and the registered TaskCallbacks
 * receive the engine's events. Each cache change made by upsertMessage, loadHistory or clear
 * pushes a fresh snapshot list to the AsrCallback listener. saveHistory writes the list as JSON
 * through ConfigHolder under the key ai_draw_cache, and loadHistory reads it back.
 */
package app.ai;

import android.text.TextUtils;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMFactory;
import com.selviro.ai.data.AIChatListItem;

import app.audio.FeatureLogger;
import app.audio.JsonUtil;
import app.prefs.ConfigHolder;
import app.viewmodel2.AsrCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DrawModelImpl implements ChatService {

    /**
     * LinkedHashMap keeps first-insertion order, so upserting an existing sid again updates it in
     * place without moving it to the end.
     */
    public final LinkedHashMap<String, AIChatListItem> messageCache = new LinkedHashMap<>();

    // Spark LLM engine
    public final LLM llm;
    // Chat progress
    public boolean chatting = false;
    // Listener callback
    public AsrCallback listener;

    public DrawModelImpl() {
        TaskCallbacks callback = new TaskCallbacks(0, this);

        llm = LLMFactory.imageGeneration(1024, 1024);
        llm.registerLLMCallbacks(callback);
    }

    // ====================== Status query ======================

    /**
     * Whether the chat is currently in progress
     */
    @Override
    public boolean isBusy() {
        return chatting;
    }

    // ====================== History management ======================

    /**
     * Add or update a text message
     */
    @Override
    public void appendMessage(int role, String sid, String content) {
        // The empty filePath makes upsertMessage store the entry as a text message with type 0.
        upsertMessage(role, sid, content, "");
    }

    // ====================== State control ======================

    /**
     * Cancel in-progress conversation
     */
    @Override
    public void stop() {
        if (llm == null) {
            FeatureLogger.logError("AIDrawModelImplIf", "startChat failed,please setLLMConfig before!");
            return;
        }
        llm.stop();
    }

    // ====================== Chat request ======================

    /**
     * Initiate AI draw request
     */
    @Override
    public synchronized boolean chat(String sid, String question) {
        // Verify LLM configuration
        if (llm == null) {
            FeatureLogger.logError("AIDrawModelImplIf", "startChat failed,please setLLMConfig before!");
            return false;
        }

        // Prevent concurrent calls
        if (chatting) {
            // chatting is cleared in this class only when arun fails, so every later chat call is
            // refused while it stays true.
            FeatureLogger.logError("AIDrawModelImplIf", "isChatting");
            return false;
        }

        // Validate question content
        if (question == null || TextUtils.isEmpty(question)) {
            FeatureLogger.logError("AIDrawModelImplIf", "param");
            return false;
        }

        // Execute LLM request
        FeatureLogger.logDebug("AIDrawModelImplIf", "用户输入：" + question);

        chatting = true; // Mark request in progress
        // sid is passed as arun's second argument; a non-zero return means the request did not
        // start, and the method returns false.
        int ret = llm.arun(question, sid);
        if (ret != 0) {
            FeatureLogger.logError("AIDrawModelImplIf", "draw chat failed:\n" + ret);
            chatting = false;
            return false;
        } else {
            chatting = true;
        }
        return true;
    }

    // ====================== History management ======================

    /**
     * Save history to local storage
     */
    @Override
    public void saveHistory() {
        // The snapshot follows cache order; an empty cache writes nothing and leaves any earlier
        // saved JSON in place.
        ArrayList<AIChatListItem> dataList = new ArrayList<>(messageCache.values());
        if (dataList.isEmpty()) return;

        // The TypeToken subclass supplies the full generic type, so Gson can serialize each
        // AIChatListItem in the list.
        String cacheJson = JsonUtil.toJson(dataList, new AiChatListTypeTokenB().getType());
        ConfigHolder.getInstance().putString2("ai_draw_cache", cacheJson);
    }

    /**
     * Load history from local storage
     */
    @Override
    public void loadHistory() {
        // The empty default means nothing has been saved yet, or that clear has reset the entry.
        String cacheJson = ConfigHolder.getInstance().getString("ai_draw_cache", "");
        if (TextUtils.isEmpty(cacheJson)) {
            return;
        }

        // Parse cached data
        List<AIChatListItem> list = (List<AIChatListItem>) JsonUtil.fromJson(cacheJson, new AiChatListTypeTokenA().getType());
        // Loaded items merge into the current cache by sid: entries with the same sid are replaced
        // in place and new ones are appended.
        for (AIChatListItem item : list) {
            messageCache.put(item.getSid(), item);
        }
        // Trigger callback
        List<AIChatListItem> resultList = new ArrayList<>(messageCache.values());
        if (listener != null) {
            listener.onResult(resultList);
        }
    }

    /**
     * Update or insert message
     */
    public final void upsertMessage(int role, String sid, String content, String filePath) {
        // Retrieve existing message object
        AIChatListItem item = messageCache.get(sid);
        // When the sid already exists, the stored item keeps its original role; only type, message
        // and file path change.
        if (item == null) {
            // Create new message object
            item = new AIChatListItem(sid, role, content);
        }
        // Update message content
        if (!TextUtils.isEmpty(filePath)) {
            // A non-empty filePath gives type 1 with the path attached; the else branch sets type
            // 0 and leaves any earlier filePath on the item.
            item.setType(1);
            item.setMsg(content);
            item.setFilePath(filePath);
        } else {
            item.setType(0);
            item.setMsg(content);
        }
        // Save to cache
        messageCache.put(sid, item);
        // Trigger notification
        List<AIChatListItem> dataList = new ArrayList<>(messageCache.values());
        if (listener != null) {
            listener.onResult(dataList);
        }
    }

    /**
     * Clear all records
     */
    @Override
    public void clear() {
        // Empties the in-memory cache and the persisted JSON, sends the listener an empty list,
        // then clears the LLM's own history.
        messageCache.clear();
        ConfigHolder.getInstance().putString2("ai_draw_cache", "");
        // Trigger UI update callback
        List<AIChatListItem> resultList = new ArrayList<>();
        if (listener != null) {
            listener.onResult(resultList);
        }
        if (llm != null) llm.clearHistory();
    }

    // ====================== Listener interface ======================

    /**
     * Set the list update listener
     */
    @Override
    public void setListener(AsrCallback listener) {
        // Only one listener is held; a later call replaces it, and null stops notifications.
        this.listener = listener;
    }
}
