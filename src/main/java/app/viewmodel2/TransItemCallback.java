/*
 * Ties a TTS playback's start and end to the playing flag of one ChatListItem, through
 * setItemPlaying on ConvTransViewModel for kind 0 or on VoiceTransViewModel for any other kind.
 * The view model cast must match the kind, or the call fails with ClassCastException.
 */
package app.viewmodel2;

import com.selviro.ai.data.ChatListItem;

import app.config.AudioPlayerManager;
import app.config.TtsListener;

public final class TransItemCallback implements TtsListener {
    public final int kind;
    public final androidx.lifecycle.ViewModel viewModel;
    public final ChatListItem item;

    public TransItemCallback(androidx.lifecycle.ViewModel viewModel, ChatListItem chatListItem, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.item = chatListItem;
    }

    @Override // app.config.TtsListener
    public final void onPlayEnd(String str) {
        switch (this.kind) {
            case 0:
                AudioPlayerManager.TransService.removeListener(this);
                ((ConvTransViewModel) this.viewModel).setItemPlaying(this.item.getId(), false);
                return;
            default:
                AudioPlayerManager.TransService.removeListener(this);
                ((VoiceTransViewModel) this.viewModel).setItemPlaying(this.item.getId(), false);
                return;
        }
    }

    @Override // app.config.TtsListener
    public final void onPlayStart(String str) {
        switch (this.kind) {
            case 0:
                ((ConvTransViewModel) this.viewModel).setItemPlaying(this.item.getId(), true);
                return;
            default:
                ((VoiceTransViewModel) this.viewModel).setItemPlaying(this.item.getId(), true);
                return;
        }
    }
}
