/*
 * Feeds VoiceTransViewModel from the real-time recognition stream. Kind 0 merges an RTASRData
 * fragment into the items map by sid, republishes listLive and records the latest sid with
 * dataState 3 in currentId. With autoPlay on, it speaks the item's whole translation through
 * TransService. Any other kind publishes a Double to chatLive, creating chatLive and registering a
 * new kind-1 callback with the repository the first time.
 */
package app.viewmodel2;

import android.text.TextUtils;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ai.StatusCallback;
import app.config.AudioPlayerManager;
import app.config.SettingsHolder;
import app.config.TtsManager;

public final class TransResultCallback implements StatusCallback {
    public final int kind;
    public final VoiceTransViewModel owner;

    public TransResultCallback(VoiceTransViewModel voiceTransViewModel, int i) {
        this.kind = i;
        this.owner = voiceTransViewModel;
    }

    @Override // app.ai.StatusCallback
    public final void onStatus(Object obj) {
        switch (this.kind) {
            case 0:
                VoiceTransViewModel voiceTransViewModel = this.owner;
                RTASRData rTASRData = (RTASRData) obj;
                String sid = rTASRData.getSid();
                String data = rTASRData.getData();
                String srcLang = rTASRData.getSrcLang();
                String transData = rTASRData.getTransData();
                String transLang = rTASRData.getTransLang();
                Role role = Role.valueOf(rTASRData.getTag());
                int dataState = rTASRData.getDataState();
                int tranState = rTASRData.getTranState();
                ChatListItem playItem = null;
                // Fragments without a sid or role are dropped, as are fragments with no text
                // unless dataState is 3.
                if (!TextUtils.isEmpty(sid) && role != null && (!TextUtils.isEmpty(data) || !TextUtils.isEmpty(transData) || dataState == 3)) {
                    LinkedHashMap linkedHashMap = voiceTransViewModel.items;
                    // The item is looked up once, so an item created by the source step is the one
                    // the translation step appends to. For example, a new sid with data "Hi" and
                    // transData "Bonjour" yields src "Hi" and trans "Bonjour", with no punctuation
                    // stripping.
                    ChatListItem listItem = (ChatListItem) linkedHashMap.get(sid);
                    if (dataState == 2) {
                        if (listItem != null) {
                            listItem.setSrc(listItem.getSrc() + data);
                        } else {
                            listItem = new ChatListItem(sid, data, srcLang, "", transLang, role, System.currentTimeMillis());
                        }
                        linkedHashMap.put(sid, listItem);
                        voiceTransViewModel.listLive.setOrPostValue(new ArrayList(linkedHashMap.values()));
                    }
                    if (tranState == 2) {
                        if (listItem != null) {
                            listItem.setTrans(listItem.getTrans() + transData);
                        } else {
                            // Stripping applies only when the sid had no item and this fragment
                            // carried no source piece.
                            String transText = com.google.android.material.textfield.e_2.stripLeadingPunctuation(transData);
                            listItem = new ChatListItem(sid, "", srcLang, transText, transLang, role, System.currentTimeMillis());
                        }
                        linkedHashMap.put(sid, listItem);
                        voiceTransViewModel.listLive.setOrPostValue(new ArrayList(linkedHashMap.values()));
                    }
                    if (dataState == 3) {
                        // currentId follows the last fragment with dataState 3, so later
                        // translation pieces for that same sid also trigger playback.
                        voiceTransViewModel.currentId = sid;
                    }
                    // && binds tighter than ||, so playback starts when dataState is 3, or when
                    // tranState is 2 for the current sid, and in both cases only with autoPlay on.
                    if ((dataState == 3 || tranState == 2 && sid.equals(voiceTransViewModel.currentId)) && SettingsHolder.instance.autoPlay) {
                        if (!TextUtils.isEmpty(sid)) {
                            playItem = (ChatListItem) linkedHashMap.get(sid);
                        }
                        if (playItem != null) {
                            String trans = playItem.getTrans();
                            if (!com.google.android.material.textfield.e_2.L(trans)) {
                                TtsManager ttsManager = AudioPlayerManager.TransService;
                                // Unlike RtasrCallback, this speaks the full accumulated
                                // translation under the fixed tag "VoiceTransViewModel". A kind-1
                                // TransItemCallback is added first so the item's playing flag
                                // follows start and end.
                                ttsManager.addListener(new TransItemCallback(voiceTransViewModel, playItem, 1));
                                ttsManager.speakIfIdle("VoiceTransViewModel", trans, playItem.getTransLang());
                            }
                        }
                    }
                }
                return;
            default:
                VoiceTransViewModel model = this.owner;
                Double value = (Double) obj;
                // On the first value, chatLive is created and a fresh kind-1 callback is passed to
                // setStateListener; later values reuse chatLive.
                if (model.chatLive == null) {
                    model.chatLive = new androidx.lifecycle.c0_2();
                    TransResultCallback listener = new TransResultCallback(model, 1);
                    model.repository.setStateListener(listener);
                }
                model.chatLive.setOrPostValue(value);
                return;
        }
    }
}
