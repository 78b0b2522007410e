/*
 * Routes LiveData values into the chat screen, and the constructor's type picks the handler. Type
 * 0 submits a new message list and posts the activity's chatRunnable 100 ms later. Type 1 passes
 * reply text to TTS playback when autoPlay is on, and type 2 refreshes the row whose sid matches
 * the given item. Any other type treats the value as ASRData. The cast in each branch must match
 * what the observed LiveData emits, or a ClassCastException is thrown.
 */
package app.listeners2;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.chat.adapter.ChatAdapter;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.ui.AIChatActivity;

import app.config.SettingsHolder;

import bindings.ActivityAiChatBinding;

import app.audio.FeatureLogger;

import java.util.List;

public final class AIChatObserver implements Observer {
    public final int type;
    public final AIChatActivity activity;

    public AIChatObserver(AIChatActivity aIChatActivity, int type) {
        this.type = type;
        this.activity = aIChatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                this.activity.adapter.submitList((List) obj);
                this.activity.mainHandler.postDelayed(this.activity.chatRunnable, 100L);
                return;
            case 1:
                String text = (String) obj;
                if (SettingsHolder.instance.autoPlay) {
                    this.activity.startTtsPlayback(text);
                }
                return;
            case 2:
                ChatAdapter chatAdapter = this.activity.adapter;
                AIChatListItem aIChatListItem = (AIChatListItem) obj;
                // A null item, or an item with a null or empty sid, ends here without touching the
                // adapter.
                String sid = aIChatListItem == null ? null : aIChatListItem.getSid();
                if (TextUtils.isEmpty(sid)) {
                    return;
                }
                List list = chatAdapter.getCurrentList();
                if (list == null || list.isEmpty()) {
                    return;
                }

                // Fast path: sidPositions maps a sid to its row, and the stored position is used
                // only while it still lies inside the current list. For example, position 5 with a
                // 3-item list falls through to the scan below.
                Integer position = (Integer) chatAdapter.sidPositions.get(sid);

                if (position != null && position >= 0 && position < list.size()) {
                    chatAdapter.notifyItemChanged(position);
                    return;
                }

                // With no usable map entry, a debug line is logged and the list is scanned from
                // the start. The first row whose sid equals the target is notified; if none
                // matches, nothing is refreshed.
                FeatureLogger.logDebug("l", "updateItemPlayState ----->\u54c8\u5e0c\u8868\u6ca1\u6709\u627e\u5230\uff0c\u964d\u7ea7\u4f7f\u7528\u7ebf\u6027\u67e5\u627e");
                for (int index = 0; index < list.size(); index++) {
                    if (TextUtils.equals(((AIChatListItem) list.get(index)).getSid(), sid)) {
                        if (index >= 0 && index < list.size()) {
                            chatAdapter.notifyItemChanged(index);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                ASRData asrData = (ASRData) obj;
                ((ActivityAiChatBinding) this.activity.binding).asrText.setText(asrData.getText());
                // Every update shows the recognized text. When the state equals 2, the ASR UI and
                // controller are stopped before the text is sent as a message.
                if (asrData.getState() == 2) {
                    this.activity.stopASRUI();
                    this.activity.viewModel.controller.stop();
                    this.activity.sendMessage(asrData.getText());
                }
                return;
        }
    }
}
