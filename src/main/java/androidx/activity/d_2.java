package androidx.activity;

import android.media.MediaPlayer;
import android.os.Handler;

import app.audio.PlayerCallback;
import app.permission.PermissionMediaHelper;

/**
 * Merged deferred task; kind picks what run does with target.
 * 5: progress tick of the media helper's player: reports the played percent and posts itself a
 * second later while playing. 15: closes a capture request that can no longer be served.
 * 16: last step of a frame processor's release, on its own thread. 19: the media helper's release
 * step on the main thread: it lets go of the released processor.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                PermissionMediaHelper helper = (PermissionMediaHelper) target;
                MediaPlayer player = (MediaPlayer) helper.primary;
                if (player == null || !player.isPlaying()) {
                    return;
                }
                int duration = player.getDuration();
                PlayerCallback callback = (PlayerCallback) helper.secondary;
                if (callback != null && duration > 0) {
                    callback.onBufferingUpdate((int) (player.getCurrentPosition() * 100L / duration));
                }
                ((Handler) helper.tertiary).postDelayed(this, 1000L);
                return;
            }
            case 15:
                if (target instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) target).close();
                    } catch (Exception ignored) {
                        // Closing a request that is already closed changes nothing.
                    }
                }
                return;
            case 16:
                // The processor keeps no frames of its own; marking it released (done by the
                // caller) is all its thread has to do.
                return;
            default:
                ((PermissionMediaHelper) target).primary = null;
                return;
        }
    }
}
