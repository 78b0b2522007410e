/*
 * MediaPlayer error listener that logs the what and extra codes through FeatureLogger. It then
 * calls onError on the PlayerCallback in the owner's secondary field, if one is set.
 */
package app.audio;

import android.media.MediaPlayer;

import app.permission.PermissionMediaHelper;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final PermissionMediaHelper owner;

    public ErrorListener(PermissionMediaHelper owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        PermissionMediaHelper helper = this.owner;
        helper.getClass();
        FeatureLogger.logError("MediaPlayerUtil", "MediaPlayer error: what=" + what + ", extra=" + extra);
        PlayerCallback callback = (PlayerCallback) this.owner.secondary;
        if (callback != null) {
            callback.onError();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // OnCompletionListener.
        return true;
    }
}
