package com.tencent.bugly.proguard;

import com.selviro.ai.data.ChatListItem;

import app.config.AudioPlayerManager;
import app.config.TtsManager;
import app.listeners2.CallbackDispatcher;
import app.listeners2.PlaybackListener;

/**
 * Speaks the translation of a chat row that the user tapped. Kind 5: conversation translation
 * screen; kind 6: free talk screen. The dispatcher's target is that screen, whose item is marked
 * playing while it is spoken.
 */
public final class SendItemRunnable implements Runnable {
    public final CallbackDispatcher dispatcher;
    public final int kind;
    public final ChatListItem item;

    public SendItemRunnable(CallbackDispatcher dispatcher, int kind, ChatListItem item) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        TtsManager player = AudioPlayerManager.TransService;
        // The listener reads the (dispatcher, item) pair from a c0_2; that pair is never run.
        c0_2 pair = new c0_2(dispatcher, kind, item);
        if (kind == 5) {
            player.addListener(new PlaybackListener(0, pair));
            player.speak("ConvTransViewModel", item.getTrans(), item.getTransLang());
        } else {
            player.addListener(new PlaybackListener(1, pair));
            player.speak("FreeTalkViewModel", item.getTrans(), item.getTransLang());
        }
    }
}
