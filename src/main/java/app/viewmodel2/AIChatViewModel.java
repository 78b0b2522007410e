package app.viewmodel2;

import app.ai.AiChatCall;
import app.ai.AiChatModel;
import app.ai.AiChatModelImpl;
import app.ai.SpeechRecognizer;
import app.config.AudioPlayerManager;
import app.config.SettingsHolder;

/**
 * The AI chat screen's state: the chat model (picked by the model setting), the voice input
 * recogniser and the answer being spoken. ttsResultLiveData carries the message list,
 * isFinishLiveData the id of a finished answer, asrResultLiveData voice-input results.
 */
public final class AIChatViewModel extends androidx.lifecycle.ViewModel {
    public final AiChatCall asrModel;
    public final SpeechRecognizer controller;
    /** The voice-input recogniser, as the screen registers its result listener on it. */
    public final SpeechRecognizer speechHelper;
    public androidx.lifecycle.c0_2 ttsResultLiveData;
    public androidx.lifecycle.c0_2 isFinishLiveData;
    public androidx.lifecycle.c0_2 aiListModelLiveData;
    public androidx.lifecycle.c0_2 asrResultLiveData;
    public androidx.lifecycle.c0_2 ttsLive;
    public androidx.lifecycle.c0_2 loadingLive;
    public final Object lock = new Object();
    public PlaybackListener playback;

    public AIChatViewModel() {
        boolean newModel = SettingsHolder.instance.overseas;
        this.asrModel = newModel ? new AiChatModelImpl() : new AiChatModel();
        this.controller = new SpeechRecognizer(newModel ? 1 : 0);
        this.speechHelper = controller;
    }

    @Override
    public final void onCleared() {
        stopSession();
        stopPlayback(null);
        asrModel.release();
    }

    /** Ends voice input. */
    public final void stopSession() {
        controller.stop();
    }

    /** Stops speaking, then runs next (the next answer to speak), if any. */
    public final void stopPlayback(Runnable next) {
        synchronized (lock) {
            if (playback != null) {
                AudioPlayerManager.TransService.tagListeners.remove(playback.id);
                playback = null;
            }
        }
        AudioPlayerManager.TransService.postTask(null);
        if (next != null) {
            next.run();
        }
    }
}
