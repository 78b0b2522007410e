package work;

import android.media.MediaPlayer;
import android.os.Handler;

import app.audio.PlayerCallback;
import app.permission.PermissionMediaHelper;

/**
 * Kind 0: the progress tick of PermissionMediaHelper's media player. While the player plays it
 * reports the played percent to the helper's PlayerCallback and posts itself again a second later.
 */
public final class TaskRunnable implements Runnable {
    public static final long INTERVAL_MS = 1000L;
    public final int kind;
    public final PermissionMediaHelper helper;

    public TaskRunnable(int kind, PermissionMediaHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void run() {
        MediaPlayer player = (MediaPlayer) helper.primary;
        if (player == null || !player.isPlaying()) {
            return;
        }
        int duration = player.getDuration();
        PlayerCallback callback = (PlayerCallback) helper.secondary;
        if (callback != null && duration > 0) {
            callback.onBufferingUpdate((int) (player.getCurrentPosition() * 100L / duration));
        }
        ((Handler) helper.tertiary).postDelayed(this, INTERVAL_MS);
    }
}
