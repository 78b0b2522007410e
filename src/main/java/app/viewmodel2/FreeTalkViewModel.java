package app.viewmodel2;

import android.text.TextUtils;

import com.selviro.ai.data.ChatListItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.audio.JsonUtil;
import app.config.SettingsHolder;
import app.prefs.ConfigHolder;
import app.ai.FreeTalkModel;

/**
 * Free talk: live recognition and translation of both speakers. items keys each ChatListItem by
 * its session id in arrival order; playlistLive shows them, historyLive the input level,
 * loadingLive whether recognition runs (true on start, false on stop) and statusLive its errors.
 */
public final class FreeTalkViewModel extends androidx.lifecycle.ViewModel {
    public final FreeTalkModel engine;
    /** The recognition engine as the screen's start/stop button drives it. */
    public final FreeTalkModel repository;
    public final LinkedHashMap items = new LinkedHashMap();
    public androidx.lifecycle.c0_2 playlistLive;
    public androidx.lifecycle.c0_2 historyLive;
    public androidx.lifecycle.c0_2 loadingLive;
    public androidx.lifecycle.c0_2 statusLive;

    public FreeTalkViewModel() {
        this.engine = new FreeTalkModel(SettingsHolder.instance.overseas ? 1 : 0);
        this.repository = engine;
    }

    @Override
    public final void onCleared() {
        engine.runTask();
    }

    /** The conversation list; created on first use, when the engine's results are hooked up. */
    public final androidx.lifecycle.c0_2 getPlaylistLive() {
        if (playlistLive == null) {
            playlistLive = new androidx.lifecycle.c0_2();
            engine.resultListener = new RtasrCallback(this, 0)::onError;
        }
        return playlistLive;
    }

    /** The microphone level while recognising. */
    public final androidx.lifecycle.c0_2 getHistoryLive() {
        if (historyLive == null) {
            historyLive = new androidx.lifecycle.c0_2();
            engine.startListener = new RtasrCallback(this, 2)::onError;
        }
        return historyLive;
    }

    /** True while recognition runs (the last start/stop the engine reported). */
    public final boolean isEnabled() {
        Object running = loadingLive == null ? null : loadingLive.getValue();
        return Boolean.TRUE.equals(running);
    }

    /** Restores the last conversation; nothing when none was saved. */
    public final void loadCache() {
        String cached = ConfigHolder.getInstance().getString("free_talk_cache", "");
        if (TextUtils.isEmpty(cached)) {
            return;
        }
        List<ChatListItem> list = (List<ChatListItem>) JsonUtil.fromJson(cached, new TransCacheReadType().getType());
        if (list == null) {
            return;
        }
        for (ChatListItem item : list) {
            items.put(item.getId(), item);
        }
        getPlaylistLive().setOrPostValue(new ArrayList(items.values()));
    }

    /** Saves the conversation; an empty one never overwrites an earlier save. */
    public final void saveCache() {
        if (items.isEmpty()) {
            return;
        }
        ConfigHolder.getInstance().putString2("free_talk_cache", JsonUtil.toJson(new ArrayList(items.values()), new TransCacheWriteType().getType()));
    }

    /** Marks the item with this id as playing or not; unknown ids are ignored. */
    public final void setItemPlaying(String id, boolean playing) {
        ChatListItem item = TextUtils.isEmpty(id) ? null : (ChatListItem) items.get(id);
        if (item == null) {
            return;
        }
        item.setPlaying(playing);
        getPlaylistLive().setOrPostValue(new ArrayList(items.values()));
    }
}
