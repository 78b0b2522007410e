/*
 * Turns text prompts into generated images and keeps the resulting chat items in an
 * insertion-ordered cache keyed by sid. chat sends an image-generation request and hands the reply
 * to DrawImageCallback. appendMessage and upsertItem add or update cache entries, then push a
 * fresh snapshot list to the listener. saveHistory and loadHistory move the cache to and from the
 * "ai_draw_cache" preference as JSON, and clear empties both. The busy flag is set in chat and
 * cleared by the callback on its failure paths.
 */
package app.ai;

import android.text.TextUtils;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.request.ImageGenerationAzureRequestBody;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.prefs.ConfigHolder;
import app.remote.ApiClient;
import app.audio.JsonUtil;

public final class AiDrawModelImpl implements ChatService {

    /**
     * Insertion-ordered map from sid to item, so snapshots follow the order in which each sid was
     * first added. Putting an existing sid again replaces its value but keeps its place.
     */
    public final LinkedHashMap cache;
    public boolean busy;
    public app.viewmodel2.AsrCallback listener;

    public AiDrawModelImpl() {
        this.cache = new LinkedHashMap();
        this.busy = false;
    }

    @Override // app.ai.ChatService
    public final synchronized boolean chat(String date, String prompt) {
        // Set before the request goes out; DrawImageCallback clears it when the call fails or the
        // reply has no usable image. The method itself returns true in every case.
        this.busy = true;
        ImageGenerationAzureRequestBody body = new ImageGenerationAzureRequestBody();
        body.setPrompt(prompt);
        ve.d_2 call = ApiClient.getApi().generateImage("2024-04-01-preview", body);
        // The call completes asynchronously, and date travels to DrawImageCallback as its sid.
        call.k0(new DrawImageCallback(this, date, prompt));
        return true;
    }

    @Override // app.ai.ChatService
    public final void setListener(app.viewmodel2.AsrCallback chatUpdateListener) {
        this.listener = chatUpdateListener;
    }

    @Override // app.ai.ChatService
    public final void stop() {
    }

    /**
     * Reuses the cached item for sid if there is one, otherwise creates it; i is only used at
     * creation. An empty filePath stores the item as type 0 with msg. A non-empty one stores it as
     * type 1 with both msg and the path.
     */
    public final void upsertItem(int i, String sid, String msg, String filePath) {
        LinkedHashMap linkedHashMap = this.cache;
        AIChatListItem aIChatListItem = (AIChatListItem) linkedHashMap.get(sid);
        if (aIChatListItem == null) {
            aIChatListItem = new AIChatListItem(sid, i, msg);
        }
        if (TextUtils.isEmpty(filePath)) {
            aIChatListItem.setType(0);
            aIChatListItem.setMsg(msg);
        } else {
            aIChatListItem.setType(1);
            aIChatListItem.setMsg(msg);
            aIChatListItem.setFilePath(filePath);
        }

        linkedHashMap.put(sid, aIChatListItem);
        // The listener receives a new list copied from the values, not the map's live view.
        ArrayList arrayList = new ArrayList(linkedHashMap.values());
        app.viewmodel2.AsrCallback chatUpdateListener = this.listener;
        if (chatUpdateListener != null) {
            chatUpdateListener.onResult(arrayList);
        }
    }

    @Override // app.ai.ChatService
    public final void appendMessage(int i, String sid, String msg) {
        // The empty path makes the entry a type 0 item.
        upsertItem(i, sid, msg, "");
    }

    @Override // app.ai.ChatService
    public final void saveHistory() {
        ArrayList arrayList = new ArrayList(this.cache.values());
        // An empty cache is not written, so any previously saved history stays in place.
        if (arrayList.isEmpty()) {
            return;
        }
        String jsonStr = JsonUtil.toJson(arrayList, new AiChatListSaveType().getType());
        ConfigHolder.getInstance().putString2("ai_draw_cache", jsonStr);
    }

    @Override // app.ai.ChatService
    public final void loadHistory() {
        String str = ConfigHolder.getInstance().getString("ai_draw_cache", "");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // A saved item whose sid is already cached replaces that value in its current position.
        // New sids are appended in the order they were saved.
        List<AIChatListItem> aiChatListItems = (List<AIChatListItem>) JsonUtil.fromJson(str, new AiChatListLoadType().getType());
        for(int i = 0; i < aiChatListItems.size(); ++i) {
            AIChatListItem item = (AIChatListItem)aiChatListItems.get(i);
            this.cache.put(item.getSid(), item);
        }
        ArrayList arrayList = new ArrayList(this.cache.values());
        app.viewmodel2.AsrCallback chatUpdateListener = this.listener;
        if (chatUpdateListener != null) {
            chatUpdateListener.onResult(arrayList);
        }
    }

    @Override // app.ai.ChatService
    public final boolean isBusy() {
        return this.busy;
    }

    @Override // app.ai.ChatService
    public final void clear() {
        this.cache.clear();
        // An empty string is stored, which loadHistory treats as having no history.
        ConfigHolder.getInstance().putString2("ai_draw_cache", "");
        ArrayList arrayList = new ArrayList();
        app.viewmodel2.AsrCallback chatUpdateListener = this.listener;
        if (chatUpdateListener != null) {
            chatUpdateListener.onResult(arrayList);
        }
    }

}
