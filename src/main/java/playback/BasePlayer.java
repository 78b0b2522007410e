package playback;

/** A player of one track: play state plus pause, stop and release. */
public abstract class BasePlayer implements PlaybackState {
    public abstract void pause();

    public abstract void stop();

    public abstract void release();
}
