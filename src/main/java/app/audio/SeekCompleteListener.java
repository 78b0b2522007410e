/*
 * Forwards MediaPlayer's seek-complete event to the PlayerCallback in the owner's secondary field,
 * and does nothing when none is set. The field is read when the event fires, so a callback set or
 * cleared later is honoured.
 */
package app.audio;

import android.media.MediaPlayer;

import app.permission.PermissionMediaHelper;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final PermissionMediaHelper owner;

    public SeekCompleteListener(PermissionMediaHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        PlayerCallback playerCallback = (PlayerCallback) this.owner.secondary;
        if (playerCallback != null) {
            playerCallback.onSeekComplete();
        }
    }
}
