package audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

/** Plays 16 kHz 16-bit mono PCM (speech synthesis audio) through an AudioTrack in chunks of bufferSize. */
public class PcmPlayer {
    public static final int SAMPLE_RATE = 16000;
    public final int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    public AudioTrack track;

    /** Writes length bytes of data from offset; nothing is played while no track is open. */
    public final void write(int offset, int length, byte[] data) {
        AudioTrack t = this.track;
        if (t != null) {
            t.write(data, offset, length);
        }
    }
}
