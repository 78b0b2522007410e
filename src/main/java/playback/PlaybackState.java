package playback;

/** The state of the queue's current playback: whether it is playing. */
public interface PlaybackState {
    boolean isPlaying();
}
