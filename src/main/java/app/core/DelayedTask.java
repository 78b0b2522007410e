/*
 * Runs one of several fixed background actions chosen by kind: kinds 0 to 2 do nothing, kind 3
 * shuts down the shared player queue, and any other kind only blocks its thread.
 */
package app.core;

import ads.AdsInitializer;
import playback.PlaybackState;
import playback.PlayerHandle;
import player.PlayerQueue;

public final class DelayedTask implements Runnable {
    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                PlayerQueue queue = AdsInitializer.getInstance().playerQueue;
                // The queue is flagged stopped before the current player is released and cleared.
                queue.stopped = true;
                PlaybackState state = queue.currentState();
                if (state != null) {
                    ((PlayerHandle) state).release();
                }
                queue.current = null;
                return;
            default:
                try {
                    // Blocks the running thread for 60 seconds; an interruption is rethrown as an
                    // unchecked exception.
                    Thread.sleep(60000L);
                    return;
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
        }
    }
}
