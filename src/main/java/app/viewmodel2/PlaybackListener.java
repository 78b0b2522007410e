package app.viewmodel2;

import android.text.TextUtils;

import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.data.AIChatListItem;

import app.config.AudioPlayerManager;
import app.config.TtsListener;
import app.config.TtsManager;
import app.util.ActivityContextHelper;
import app.work.ToastHelper;

/** Speaks one answer of a chat view model (AIChatViewModel or ImageChatViewModel) by its id. */
public final class PlaybackListener implements TtsListener {
    public final Object viewModel;
    public final String id;

    public PlaybackListener(Object viewModel, String id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    /** Queues the answer's text on the TTS player; an unknown or empty answer is not spoken. */
    public final void startPlay() {
        String text = null;
        if (viewModel instanceof ImageChatViewModel) {
            AIChatImageUnderstandingListItem item = ((ImageChatViewModel) viewModel).getItem(id);
            text = item == null ? null : item.getMsg();
        } else {
            AIChatListItem item = ((AIChatViewModel) viewModel).asrModel.getItem(id);
            text = item == null ? null : item.getMsg();
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TtsManager tts = AudioPlayerManager.TransService;
        tts.tagListeners.put(id, this);
        tts.speak(id, text, ActivityContextHelper.isChinese(ToastHelper.appContext) ? "cn" : "en");
    }

    @Override
    public void onPlayStart(String tag) {
        if (viewModel instanceof ImageChatViewModel) {
            ((ImageChatViewModel) viewModel).setPlaying(tag, true);
        }
    }

    @Override
    public void onPlayEnd(String tag) {
        AudioPlayerManager.TransService.tagListeners.remove(tag);
        if (viewModel instanceof ImageChatViewModel) {
            ((ImageChatViewModel) viewModel).setPlaying(tag, false);
        }
    }
}
