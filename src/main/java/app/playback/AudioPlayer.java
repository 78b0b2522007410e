package app.playback;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * The speech player's output track: the TTS engine's 16 kHz mono 16-bit PCM is written to it as
 * it arrives. start opens the track (minBufferSize is known from then on), stop ends a playback,
 * release frees the track until the next start.
 */
public final class AudioPlayer {
    public static final int SAMPLE_RATE = 16000;
    public int minBufferSize;
    private AudioTrack track;

    public synchronized void start() {
        if (track == null) {
            minBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 2), AudioTrack.MODE_STREAM);
        }
        if (track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.play();
        }
    }

    public synchronized void write(byte[] data, int offset, int length) {
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            track.write(data, offset, length);
        }
    }

    public synchronized void stop() {
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.pause();
            track.flush();
            track.stop();
        }
    }

    public synchronized void release() {
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
