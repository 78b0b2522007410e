/*
 * Keeps the conversation-translation list for its screen. items indexes ChatListItem by id in
 * insertion order, listLiveData publishes snapshots of it, and the list is persisted as JSON under
 * conv_trans_cache in ConfigHolder. If listLiveData is still null, saveCache creates it and
 * attaches a data listener to the engine.
 */
package app.viewmodel2;

import android.text.TextUtils;

import com.selviro.ai.data.ChatListItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ai.RtAsrModelImpl;
import app.audio.JsonUtil;
import app.config.SettingsHolder;
import app.prefs.ConfigHolder;

public final class ConvTransViewModel extends androidx.lifecycle.ViewModel {
    public final RtAsrModelImpl engine;
    public androidx.lifecycle.c0_2 transLiveData;
    public androidx.lifecycle.c0_2 listLiveData;
    public androidx.lifecycle.c0_2 playingLiveData;
    public final LinkedHashMap items = new LinkedHashMap();

    public ConvTransViewModel() {
        if (SettingsHolder.instance.overseas) {
            this.engine = new RtAsrModelImpl(1);
        } else {
            this.engine = new RtAsrModelImpl(0);
        }
    }

    @Override
    public final void onCleared() {
        this.engine.release();
    }

    public final void loadCache() {
        String cached = ConfigHolder.getInstance().getString("conv_trans_cache", "");
        // An absent or empty cache leaves both the list and the index untouched.
        if (TextUtils.isEmpty(cached)) {
            return;
        }
        List list = (List) JsonUtil.fromJson(cached, new TransCacheReadType().getType());
        this.listLiveData.setOrPostValue(list);
        // A duplicate id keeps a single entry holding the later item, at the position where that
        // id first appeared.
        for (ChatListItem chatListItem : (List<ChatListItem>) list) {
            this.items.put(chatListItem.getId(), chatListItem);
        }
    }

    public final void saveCache() {
        if (this.listLiveData == null) {
            this.listLiveData = new androidx.lifecycle.c0_2();
            RtasrDataListener dataListener = new RtasrDataListener(this, 0);
            this.engine.setDataListener(dataListener);
        }
        List list = (List) this.listLiveData.getValue();
        // Nothing is written for a null or empty list, so an earlier cache is not overwritten with
        // nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        ConfigHolder.getInstance().putString2("conv_trans_cache", JsonUtil.toJson(list, new TransCacheWriteType().getType()));
    }

    public final void setItemPlaying(String id, boolean playing) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        LinkedHashMap linkedHashMap = this.items;
        ChatListItem chatListItem = (ChatListItem) linkedHashMap.get(id);
        if (chatListItem == null) {
            return;
        }
        chatListItem.setPlaying(playing);
        // Publishes a new ArrayList in insertion order each time, rather than the map's live
        // values view.
        this.listLiveData.setOrPostValue(new ArrayList(linkedHashMap.values()));
    }
}
