/*
 * Speaks text through the OnlineTTS engine one utterance at a time, with raw 16 kHz audio going to
 * an AudioPlayer. speak and speakIfIdle pass their text to the single-thread executor as
 * EnqueueTask objects. playNext polls a queued PendingTask and calls playTts, which pauses music,
 * sets playing, starts the engine with TtsCallbacks and announces the start. The playing flag
 * gates playTts and playNext so that only one utterance runs at a time; if an engine start fails,
 * the state is rolled back and the next queued item is tried.
 */
package app.config;

import android.text.TextUtils;

import app.audio.AudioFocusUtil;
import app.audio.FeatureLogger;
import app.lang.LangNameHelper;
import app.playback.AudioPlayer;
import app.work.ToastHelper;

import com.iflytek.sparkchain.core.tts.OnlineTTS;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class TtsManager {

    /**
     * Volatile because speakIfIdle reads it outside any executor task; it is cleared here only
     * when an engine start fails.
     */
    public volatile boolean playing;
    public OnlineTTS tts;
    /**
     * Polled only inside the synchronized playNext in this class.
     */
    public final LinkedList<PendingTask> queue = new LinkedList<>();
    /**
     * Started before each utterance and stopped when a start fails; its minBufferSize is handed to
     * TtsCallbacks.
     */
    public final AudioPlayer lock = new AudioPlayer();
    public final CopyOnWriteArraySet<TtsListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * A listener bound to one tag, told in addition to the global listeners.
     */
    public final ConcurrentHashMap<String, TtsListener> tagListeners = new ConcurrentHashMap<>();
    /** Tags of the playbacks still under way. */
    public final java.util.HashSet<String> playTags = new java.util.HashSet<>();
    /**
     * A single worker thread, so submitted EnqueueTasks run in the order they were submitted.
     */
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    public final void postTask(com.jieli.bluetooth.tool.handler.a_2 r) {
        executor.execute(new com.jieli.bluetooth.tool.handler.a_2(this, 7, r));
    }

    public final synchronized void playTts(int speed, String tag, String taotranString, String language) {
        String languageSpokesman = LangNameHelper.getSpokesman(language);
        // Text arriving while busy, or empty text, is dropped rather than queued.
        if (this.playing || TextUtils.isEmpty(taotranString)) {
            FeatureLogger.logError("TTSManager", "is TTS or text is null");
            return;
        }
        // A language with no mapped speaker is dropped as well.
        if (TextUtils.isEmpty(languageSpokesman)) {
            FeatureLogger.logDebug("TTSManager", "languageSpokesman is null");
            return;
        }

        AudioFocusUtil.pauseMusic(ToastHelper.context);
        FeatureLogger.logDebug("TTSManager", "playTTS tranStr = " + taotranString + " languageSpokesman = " + languageSpokesman);
        lock.start();
        playing = true;
        OnlineTTS newTts = new OnlineTTS(languageSpokesman);
        tts = newTts;
        FeatureLogger.logInfo("TTSManager", "TTS = " + newTts);

        int minBufferSize = lock.minBufferSize;
        FeatureLogger.logDebug("TTSManager", "AudioPlayer getMinBufferSize " + minBufferSize);

        // Start is announced before the engine runs, so a failed aRun below is always paired with
        // an end notice.
        notifyPlayStart(tag);

        newTts.registerCallbacks(new TtsCallbacks(this, minBufferSize, newTts, tag));
        // Linear 16-bit PCM at 16000 Hz with no container.
        newTts.auf("audio/L16;rate=16000");
        newTts.aue("raw");
        newTts.pitch(50);
        newTts.speed(speed);
        newTts.bgs(0);
        FeatureLogger.logDebug("TTSManager", "tts.arun start");
        int s = newTts.aRun(taotranString, tag);
        FeatureLogger.logDebug("TTSManager", "tts.arun ret:" + s);
        // A nonzero return means the request never started: the engine is stopped, end is
        // announced, the player is stopped and playing is cleared, in that order, before the next
        // queued item is tried.
        if (s != 0) {
            newTts.stop();
            notifyPlayEnd(tag);
            lock.stop();
            playing = false;
            // This can recurse through playTts; Java locks are reentrant, so the nested
            // synchronized calls do not block.
            playNext();
        }
    }


    /**
     * Does nothing while playing or while the queue is empty; otherwise it plays the task at the
     * head of the queue.
     */
    public final synchronized void playNext() {
        String text;
        String tag;
        TtsManager ttsManager;
        String language;
        if (playing || queue.isEmpty()) {
            FeatureLogger.logError("TTSManager", "is TTS");
            return;
        }
        PendingTask pendingTask = queue.poll();
        if (pendingTask != null) {
            tag = pendingTask.tag;
            text = pendingTask.text;
            ttsManager = TtsManager.this;
            language = pendingTask.language;
        } else {
            return;
        }
        ttsManager.playTts(pendingTask.speed, tag, text, language);
    }

    public final synchronized void speak(String str, String str2, String str3) {
        executor.execute(new EnqueueTask(this, str, str2, str3, 0));
    }

    /**
     * Drops the text if playing is set at call time; a task accepted here still runs later on the
     * executor.
     */
    public final synchronized void speakIfIdle(String str, String str2, String str3) {
        if (playing) {
            return;
        }
        executor.execute(new EnqueueTask(this, str, str2, str3, 1));
    }

    /**
     * Null is ignored, and the set keeps only one copy of any listener.
     */
    public final synchronized void addListener(TtsListener ttsListener) {
        if (ttsListener != null) {
            listeners.add(ttsListener);
        }
    }

    /** Replaces the registered listeners with this one; null leaves none. */
    public final synchronized void setListener(TtsListener ttsListener) {
        listeners.clear();
        addListener(ttsListener);
    }

    public final synchronized void removeListener(TtsListener ttsListener) {
        if (ttsListener != null) {
            listeners.remove(ttsListener);
        }
    }


    public final synchronized void notifyPlayStart(String str) {
        FeatureLogger.logDebug("TTSManager", "notifyPlayStart tag = " + str);
        Iterator<TtsListener> it = listeners.iterator();
        while (it.hasNext()) {
            TtsListener ttsListener = (TtsListener) it.next();
            ttsListener.onPlayStart(str);
        }
        // The tag's own listener is told after all the global listeners.
        TtsListener ttsListener2 = (TtsListener) this.tagListeners.get(str);
        if (ttsListener2 != null) {
            ttsListener2.onPlayStart(str);
        }
    }

    public final synchronized void notifyPlayEnd(String str) {
        FeatureLogger.logDebug("TTSManager", "notifyPlayEnd tag = " + str);
        Iterator<TtsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            TtsListener ttsListener = (TtsListener) it.next();
            ttsListener.onPlayEnd(str);
        }
        TtsListener ttsListener2 = (TtsListener) this.tagListeners.get(str);
        if (ttsListener2 != null) {
            ttsListener2.onPlayEnd(str);
        }
        // The manager's own tag ends every tag-bound playback.
        if ("TTSManager".equals(str)) {
            for (Map.Entry<String, TtsListener> entry : this.tagListeners.entrySet()) {
                entry.getValue().onPlayEnd(entry.getKey());
            }
        }
    }
}
