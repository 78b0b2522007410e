package com.tencent.bugly.proguard;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.ui.AIChatCallActivity;

import java.util.List;

import app.config.AudioPlayerManager;
import app.config.TtsManager;
import app.listeners2.PlaybackListener;
import app.remote.IflyApiClient;
import app.viewmodel2.SummaryCallback;
import app.viewmodel2.SummaryCallback2;

/**
 * Merged deferred task; c holds the target, b the payload, and kind picks what run does.
 * 4: scroll the chat call list (b) to its last message. 7: speak the translation of a chat item
 * (b) for the voice translation screen, its playback marks reported through a PlaybackListener
 * that reads this pair. 9 and 10: one poll of the summary task whose id is b, answered to the
 * call-translation (9) or recording (10) summary callbacks.
 */
public final class c0_2 implements Runnable {
    public final Object c;
    public final int kind;
    public final Object b;

    public c0_2(Object target, int kind, Object payload) {
        this.c = target;
        this.kind = kind;
        this.b = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                AIChatCallActivity activity = (AIChatCallActivity) c;
                int last = ((List) b).size() - 1;
                if (last >= 0) {
                    ((binding.AIChatCallBinding) activity.binding).rvConv.scrollToPosition(last);
                }
                return;
            }
            case 7: {
                ChatListItem item = (ChatListItem) b;
                TtsManager player = AudioPlayerManager.TransService;
                player.addListener(new PlaybackListener(3, this));
                player.speak("VoiceTransViewModel", item.getTrans(), item.getTransLang());
                return;
            }
            case 9: {
                SummaryCallback2 callback = (SummaryCallback2) c;
                IflyApiClient.getSummaryApi().querySummaryResult((String) b)
                        .enqueue(new SummaryCallback2(callback.viewModel, callback.uiState, 1));
                return;
            }
            default: {
                SummaryCallback callback = (SummaryCallback) c;
                IflyApiClient.getSummaryApi().querySummaryResult((String) b)
                        .enqueue(new SummaryCallback(callback.viewModel, callback.listener, 1));
                return;
            }
        }
    }
}
