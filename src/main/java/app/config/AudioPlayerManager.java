package app.config;

import com.jieli.bluetooth.tool.handler.a_2;

/**
 * The AI side's speech output: TransService is the one TTS queue (TtsManager); the singleton
 * (INSTANCE, instance, transService) speaks through it and picks the output route.
 */
public final class AudioPlayerManager {
    public static final TtsManager TransService = new TtsManager();
    public static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    public static final AudioPlayerManager instance = INSTANCE;
    public static final AudioPlayerManager transService = INSTANCE;

    /** Replaces the playback listener; null detaches it. */
    public void setListener(TtsListener listener) {
        TransService.setListener(listener);
    }

    public void setResultListener(TtsListener listener) {
        TransService.setListener(listener);
    }

    public void setCallback(TtsListener listener) {
        TransService.setListener(listener);
    }

    /** Queues the text; it plays when earlier texts are done. */
    public void speak(String tag, String text, String language) {
        TransService.speak(tag, text, language);
    }

    public void synthesize(String tag, String text, String language) {
        TransService.speak(tag, text, language);
    }

    /** Queues the text at the given TTS speed. */
    public void speakWithId(int speed, String tag, String text, String language) {
        TtsManager tts = TransService;
        tts.executor.execute(() -> {
            synchronized (tts) {
                tts.queue.add(new PendingTask(tag, text, language, speed));
                tts.playNext();
            }
        });
    }

    /** Stops the playing text and drops the queue; the callback, if any, runs afterwards. */
    public void stop(a_2 callback) {
        TransService.postTask(callback);
    }

    public void stop() {
        TransService.postTask(null);
    }

    public void stopPlayback(a_2 callback) {
        TransService.postTask(callback);
    }

    public void pause() {
        TransService.postTask(null);
    }

    /** Back on screen: the chosen output route applies again. */
    public void resume() {
        DefaultConfigHolder.value.prepare();
    }

    public void useBluetoothOutput() {
        DefaultConfigHolder.value.useBluetooth();
    }

    public void useSpeakerOutput() {
        DefaultConfigHolder.value.useSpeaker();
    }

    public void useSpeaker() {
        DefaultConfigHolder.value.useSpeaker();
    }
}
