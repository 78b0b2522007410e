/*
 * MediaPlayer completion listener whose behaviour is chosen by type. With type 0 the target is
 * treated as a MediaPlayer, which is stopped and released. With any other type the target is
 * treated as a PermissionMediaHelper, and completion is forwarded to the PlayerCallback in its
 * secondary field.
 */
package app.audio;

import android.media.MediaPlayer;

import app.permission.PermissionMediaHelper;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final Object target;

    public CompletionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int kind = this.type;
        Object obj = this.target;
        // The target's class must match type, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                // The player released is the stored target, not the mediaPlayer argument.
                MediaPlayer player = (MediaPlayer) obj;
                player.stop();
                player.release();
                return;
            default:
                PermissionMediaHelper liveStreamPlayer = (PermissionMediaHelper) obj;
                PlayerCallback playerCallback = (PlayerCallback) liveStreamPlayer.secondary;
                // After onCompletion, buffering is also reported with the value 100.
                if (playerCallback != null) {
                    playerCallback.onCompletion();
                    ((PlayerCallback) liveStreamPlayer.secondary).onBufferingUpdate(100);
                }
                return;
        }
    }
}
