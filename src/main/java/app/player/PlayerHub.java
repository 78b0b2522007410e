package app.player;

import ads.AdsInitializer;
import playback.BasePlayer;
import playback.PlayerHandle;
import player.PlayerQueue;

/** The app's one music player, seen from the white-noise controls. */
public final class PlayerHub {
    public static final PlayerHub INSTANCE = new PlayerHub();

    private PlayerHub() {
    }

    /**
     * Called on every play/next/previous tap, before the (debounced) switch runs: the track that is
     * playing is paused at once, so taps in quick succession never leave two tracks sounding.
     */
    public void prepareSwitch() {
        PlayerQueue queue = AdsInitializer.getEventBus().playerQueue;
        PlayerHandle current = queue.currentPlayer();
        if (current instanceof BasePlayer && ((BasePlayer) current).isPlaying()) {
            ((BasePlayer) current).pause();
        }
    }
}
