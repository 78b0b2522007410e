package app.viewmodel2;

import android.text.TextUtils;

import com.selviro.ai.data.ChatListItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ai.RtAsrModelImpl;
import app.ai.StatusCallback;
import app.audio.JsonUtil;
import app.config.SettingsHolder;
import app.prefs.ConfigHolder;

/**
 * The voice translation screen's model. repository is the recognition and translation engine;
 * items keeps each ChatListItem by id in arrival order for in-place updates. The screen observes
 * listLiveData (the item list), chatLiveData (the input volume) and statusLiveData (the
 * engine's errors); listLive and chatLive are the same live data as seen by the engine's handlers, linked
 * when translationService gets its listeners.
 */
public final class VoiceTransViewModel extends androidx.lifecycle.ViewModel {
    public final RtAsrModelImpl repository;
    public final TranslationService translationService = new TranslationService();
    public final LinkedHashMap items = new LinkedHashMap();
    public androidx.lifecycle.c0_2 listLiveData;
    public androidx.lifecycle.c0_2 listLive;
    public androidx.lifecycle.c0_2 chatLiveData;
    public androidx.lifecycle.c0_2 chatLive;
    public androidx.lifecycle.c0_2 statusLiveData;
    /** The session whose translation is being spoken as it arrives. */
    public String currentId;

    public VoiceTransViewModel() {
        this.repository = new RtAsrModelImpl(SettingsHolder.instance.overseas ? 1 : 0);
    }

    @Override
    public final void onCleared() {
        repository.release();
    }

    /** Restores the list saved by saveCache; nothing when none is stored. */
    @SuppressWarnings("unchecked")
    public final void loadCache() {
        String cached = ConfigHolder.getInstance().getString("voice_trans_cache", "");
        if (TextUtils.isEmpty(cached)) {
            return;
        }
        List list = (List) JsonUtil.fromJson(cached, new TransCacheReadType().getType());
        for (ChatListItem item : (List<ChatListItem>) list) {
            items.put(item.getId(), item);
        }
        if (listLiveData != null) {
            listLiveData.setOrPostValue(new ArrayList(items.values()));
        }
    }

    /** Saves the shown list; an empty list never overwrites an earlier cache. */
    public final void saveCache() {
        List list = listLiveData == null ? null : (List) listLiveData.getValue();
        if (list == null || list.isEmpty()) {
            return;
        }
        ConfigHolder.getInstance().putString2("voice_trans_cache", JsonUtil.toJson(list, new TransCacheWriteType().getType()));
    }

    /** Marks the item being spoken; empty or unknown ids are ignored. */
    public final void setItemPlaying(String id, boolean playing) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        ChatListItem item = (ChatListItem) items.get(id);
        if (item == null) {
            return;
        }
        item.setPlaying(playing);
        if (listLiveData != null) {
            listLiveData.setOrPostValue(new ArrayList(items.values()));
        }
    }

    /** Connects the engine's events to the screen. */
    public final class TranslationService {
        public StatusCallback listListener;

        /** Recognised and translated text goes into items and on to the item list. */
        public void setListListener(StatusCallback listener) {
            listListener = listener;
            listLive = listLiveData;
            repository.setDataListener(new TransResultCallback(VoiceTransViewModel.this, 0));
        }

        /** The input volume goes to listener. */
        public void setChatListener(StatusCallback listener) {
            chatLive = chatLiveData;
            repository.setStateListener(listener);
        }

        /** The engine's errors (ErrorMsg) go to listener. */
        public void setStatusListener(StatusCallback listener) {
            repository.errorListener = listener;
        }

        /** The items listed before the talk in progress began. */
        private final java.util.HashSet<Object> before = new java.util.HashSet<>();

        /** Starts recognising role's speech in language, translated into target. */
        public void start(String role, String language, String target) {
            before.clear();
            before.addAll(items.keySet());
            repository.setDataListener(new TransResultCallback(VoiceTransViewModel.this, 0));
            repository.start(role, language, true, target);
        }

        /** Cancels the talk in progress: what it listed goes, what it still reports is dropped. */
        public void cancel() {
            repository.setDataListener(null);
            repository.stopRecognition();
            if (items.keySet().retainAll(before) && listLiveData != null) {
                listLiveData.setOrPostValue(new ArrayList(items.values()));
            }
        }
    }
}
