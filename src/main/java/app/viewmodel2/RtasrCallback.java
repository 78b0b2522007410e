/*
 * Feeds FreeTalkViewModel from the real-time recognition stream. Kind 0 merges an RTASRData
 * fragment into the ordered items map keyed by sid and republishes playlistLive. Kind 1 publishes
 * a Boolean to loadingLive, and any other kind publishes a Double to the history LiveData. Source
 * and translation text arrive in pieces and are appended to one ChatListItem per sid, and with
 * autoPlay on, each translation piece is spoken through AudioPlayerManager.TransService.
 */
package app.viewmodel2;

import android.text.TextUtils;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ai.ErrorCallback;
import app.config.AudioPlayerManager;
import app.config.SettingsHolder;
import app.config.TtsManager;
import app.listeners2.PlaybackListener;

public final class RtasrCallback implements ErrorCallback {
    public final int kind;
    public final FreeTalkViewModel owner;

    public RtasrCallback(FreeTalkViewModel freeTalkViewModel, int i) {
        this.kind = i;
        this.owner = freeTalkViewModel;
    }

    @Override // app.ai.ErrorCallback
    public final void onError(Object obj) {
        switch (this.kind) {
            case 0:
                FreeTalkViewModel freeTalkViewModel = this.owner;
                RTASRData rTASRData = (RTASRData) obj;
                String sid = rTASRData.getSid();
                String data = rTASRData.getData();
                String srcLang = rTASRData.getSrcLang();
                String transData = rTASRData.getTransData();
                String transLang = rTASRData.getTransLang();
                Role role = Role.valueOf(rTASRData.getTag());
                int dataState = rTASRData.getDataState();
                int tranState = rTASRData.getTranState();
                // Fragments without a sid or role are dropped, as are fragments with no text
                // unless dataState is 3. A state-3 fragment passes but changes nothing unless
                // tranState is 2.
                if (!TextUtils.isEmpty(sid) && role != null && (!TextUtils.isEmpty(data) || !TextUtils.isEmpty(transData) || dataState == 3)) {
                    LinkedHashMap linkedHashMap = freeTalkViewModel.items;
                    if (dataState == 2) {
                        ChatListItem srcItem = (ChatListItem) linkedHashMap.get(sid);
                        if (srcItem != null) {
                            // Appends the fragment: an item with src "Hel" that receives data "lo"
                            // becomes "Hello".
                            srcItem.setSrc(srcItem.getSrc() + data);
                        } else {
                            srcItem = new ChatListItem(sid, data, srcLang, "", transLang, role, System.currentTimeMillis());
                        }
                        // Putting an existing sid again keeps its place in the LinkedHashMap, so
                        // the list stays in order of first arrival.
                        linkedHashMap.put(sid, srcItem);
                        freeTalkViewModel.playlistLive.setOrPostValue(new ArrayList(linkedHashMap.values()));
                    }
                    if (tranState == 2) {
                        ChatListItem transItem = (ChatListItem) linkedHashMap.get(sid);
                        if (transItem != null) {
                            transItem.setTrans(transItem.getTrans() + transData);
                        } else {
                            // Only the first piece of a translation-only item has leading
                            // punctuation stripped; later pieces are appended as they come.
                            String transText = com.google.android.material.textfield.e_2.stripLeadingPunctuation(transData);
                            transItem = new ChatListItem(sid, "", srcLang, transText, transLang, role, System.currentTimeMillis());
                        }
                        linkedHashMap.put(sid, transItem);
                        freeTalkViewModel.playlistLive.setOrPostValue(new ArrayList(linkedHashMap.values()));
                        if (SettingsHolder.instance.autoPlay) {
                            TtsManager ttsManager = AudioPlayerManager.TransService;
                            PlaybackListener playbackListener = new PlaybackListener(4, freeTalkViewModel);
                            // The listener is registered under the sid before speak is called, so
                            // it is already in place when the utterance is requested.
                            synchronized (ttsManager) {
                                ttsManager.tagListeners.put(sid, playbackListener);
                            }
                            // Speaks only this fragment's transData, not the item's accumulated
                            // translation, and it uses the unstripped text even for a new item.
                            ttsManager.speak(sid, transData, transLang);
                        }
                    }
                }
                return;
            case 1:
                this.owner.loadingLive.setOrPostValue((Boolean) obj);
                return;
            default:
                this.owner.getHistoryLive().setOrPostValue((Double) obj);
                return;
        }
    }
}
