/*
 * Sends engine callbacks into a ConvTransViewModel, and type decides how data is read. With type
 * 0, data is an RTASRData fragment keyed by sid. Source text (dataState 2) and translation
 * (tranState 2) are appended to one ChatListItem per sid in viewModel.items, and a fresh copy of
 * all items is posted after each change. When dataState is 3 and auto-play is on, the accumulated
 * translation is spoken. With any other type, data is a Double that is posted to transLiveData.
 */
package app.viewmodel2;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;

import app.ai.StatusCallback;
import app.config.AudioPlayerManager;
import app.config.SettingsHolder;
import app.config.TtsManager;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RtasrDataListener implements StatusCallback {
    public final int type;
    public final ConvTransViewModel viewModel;

    public RtasrDataListener(ConvTransViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onStatus(Object data) {
        if (type == 0) {
            RTASRData rtasrData = (RTASRData) data;
            String sid = rtasrData.getSid();
            String sourceText = rtasrData.getData();
            String sourceLang = rtasrData.getSrcLang();
            String targetText = rtasrData.getTransData();
            String targetLang = rtasrData.getTransLang();
            Role role = Role.valueOf(rtasrData.getTag());
            int dataState = rtasrData.getDataState();
            int tranState = rtasrData.getTranState();

            // A fragment with an empty sid is dropped, and so is one where both texts are empty.
            // The second rule does not apply when dataState is 3, so an end marker with no text
            // still reaches the playback step.
            if (TextUtils.isEmpty(sid) || role == null
                    || (TextUtils.isEmpty(sourceText) && TextUtils.isEmpty(targetText) && dataState != 3)) {
                return;
            }

            LinkedHashMap items = viewModel.items;

            // 处理原文（dataState=2）
            if (dataState == 2) {

                ChatListItem entry = (ChatListItem) items.get(sid);
                if (entry != null) {
                    // Fragments add up in order. For example, "Hel" followed by "lo" for sid s1
                    // gives "Hello". Putting an existing key back into a LinkedHashMap keeps its
                    // first position.
                    entry.setSrc(entry.getSrc() + sourceText);
                } else {
                    entry = new ChatListItem(sid, sourceText, sourceLang, "", targetLang, role, System.currentTimeMillis());
                }
                items.put(sid, entry);

                // A new ArrayList is posted so observers get a snapshot, not the live map values.
                viewModel.listLiveData.setOrPostValue(new ArrayList(items.values()));
            }

            // 处理译文（tranState=2）
            if (tranState == 2) {

                // One event can carry both source and translation. In that case the source is
                // appended first and the translation then goes into the same entry.
                ChatListItem entry = (ChatListItem) items.get(sid);

                if (entry != null) {
                    entry.setTrans(entry.getTrans() + targetText);

                } else {
                    // stripLeadingPunctuation is applied only when the translation creates the entry, not to later
                    // fragments.
                    targetText = com.google.android.material.textfield.e_2.stripLeadingPunctuation(targetText);
                    // An entry created by a translation starts with an empty source, and a later
                    // dataState 2 fragment fills it in.
                    entry = new ChatListItem(sid, "", sourceLang, targetText, targetLang, role, System.currentTimeMillis());
                }
                items.put(sid, entry);

                viewModel.listLiveData.setOrPostValue(new ArrayList(items.values()));
            }

            // Speaks the whole accumulated translation of this sid, only when auto-play is
            // enabled and that text passes the e_2.L check.
            if (dataState == 3
                    && SettingsHolder.instance.autoPlay) {
                ChatListItem trans = TextUtils.isEmpty(sid) ? null : (ChatListItem) items.get(sid);
                if (trans != null) {
                    final String text = trans.getTrans();
                    if (!com.google.android.material.textfield.e_2.L(text)) {
                        TtsManager service = AudioPlayerManager.TransService;
                        // A new TransItemCallback is added before each speak request, tied to this
                        // item.
                        service.addListener(new TransItemCallback(viewModel, trans, 0));
                        service.speakIfIdle("ConvTransViewModel", text, trans.getTransLang());
                    }
                }
            }
        } else {

            // Any type other than 0 expects a Double here. Any other object would fail the cast.
            Double v = (Double) data;
            c0_2 transLiveData = viewModel.transLiveData;
            // The first value creates the holder and registers a type-1 state listener on
            // viewModel.engine.
            if (transLiveData == null) {
                viewModel.transLiveData = new c0_2();
                viewModel.engine.setStateListener(new RtasrDataListener(viewModel, 1));
            }
            // Every value, including the first one, is posted to the holder.
            viewModel.transLiveData.setOrPostValue(v);
        }

    }
};
