package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * The player of translated speech while recording: activate opens a track in the recorder's
 * audio session (so echo control can pair them) when active is set, deactivate closes it.
 */
public final class AudioSessionFocus extends PcmPlayer {
    public boolean active;
    public int sessionId;

    public final synchronized void activate() {
        if (!this.active || this.track != null) {
            return;
        }
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        AudioFormat format = new AudioFormat.Builder()
                .setSampleRate(SAMPLE_RATE)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .build();
        int session = this.sessionId > 0 ? this.sessionId : AudioManager.AUDIO_SESSION_ID_GENERATE;
        this.track = new AudioTrack(attributes, format, this.bufferSize, AudioTrack.MODE_STREAM, session);
        this.track.play();
    }

    public final synchronized void deactivate() {
        this.active = false;
        AudioTrack t = this.track;
        this.track = null;
        if (t != null) {
            t.stop();
            t.release();
        }
    }
}
