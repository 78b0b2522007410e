package app.config;

import app.audio.FeatureLogger;

import com.iflytek.sparkchain.core.tts.OnlineTTS;
import com.iflytek.sparkchain.core.tts.TTS;
import com.iflytek.sparkchain.core.tts.TTSCallbacks;

/**
 * Plays one TtsManager request: synthesized PCM goes to the manager's audio player as it
 * arrives; the last chunk (status 2) or an error ends the playback and starts the next request.
 */
public final class TtsCallbacks implements TTSCallbacks {
    public final TtsManager manager;
    public final int minBufferSize;
    public final OnlineTTS tts;
    public final String tag;

    public TtsCallbacks(TtsManager manager, int minBufferSize, OnlineTTS tts, String tag) {
        this.manager = manager;
        this.minBufferSize = minBufferSize;
        this.tts = tts;
        this.tag = tag;
    }

    @Override
    public void onResult(TTS.TTSResult result, Object usrTag) {
        byte[] data = result.getData();
        if (data != null && manager.playing) {
            // Written in chunks of at most the player's minimum buffer size.
            int step = Math.max(1, minBufferSize);
            for (int offset = 0; offset < data.length; offset += step) {
                manager.lock.write(data, offset, Math.min(step, data.length - offset));
            }
        }
        if (result.getStatus() == 2) {
            finish();
        }
    }

    @Override
    public void onError(TTS.TTSError error, Object usrTag) {
        FeatureLogger.logError("TTSManager", "tts error " + error.getCode() + " " + error.getErrMsg());
        finish();
    }

    private void finish() {
        synchronized (manager) {
            tts.stop();
            manager.lock.stop();
            manager.playing = false;
            manager.notifyPlayEnd(tag);
            manager.playNext();
        }
    }
}
