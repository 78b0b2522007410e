package player;

import java.util.ArrayList;
import java.util.List;

import intercept.InterceptorChain;
import playback.PlaybackState;
import playback.PlayerHandle;

/** The music manager's current playback, its stopped flag and the interceptors run before a switch. */
public final class PlayerQueue {
    public PlaybackState current;
    public boolean stopped;
    public final List interceptors = new ArrayList();
    public final InterceptorChain chain = new InterceptorChain();

    public PlaybackState current() {
        return current;
    }

    public PlaybackState getCurrent() {
        return current;
    }

    public PlaybackState currentState() {
        return current;
    }

    /** The current playback as a track player, null when there is none. */
    public PlayerHandle currentPlayer() {
        return current instanceof PlayerHandle ? (PlayerHandle) current : null;
    }
}
