package player;

/** The playback-thread side of the player; messages for it are delivered by DispatchRunnable kind 18. */
public final class PlayerInternal {
}
