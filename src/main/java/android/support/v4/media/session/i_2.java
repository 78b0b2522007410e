package android.support.v4.media.session;

import android.content.Context;

/** A controller of the session with this token. */
public final class i_2 {
    public final MediaControllerCompat controller;

    public i_2(Context context, MediaSessionCompat.Token token) {
        this.controller = new MediaControllerCompat(context, token);
    }
}
