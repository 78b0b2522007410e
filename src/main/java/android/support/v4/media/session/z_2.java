package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

/**
 * A media session of the app over MediaSessionCompat: a_5 holds the framework session (a) and its
 * token (b), b the session's controller (b.b), c() makes it active, d() sets its callback.
 */
public final class z_2 {
    /** The framework session and its token. */
    public static final class SessionRef {
        public final MediaSession a;
        public final MediaSessionCompat.Token b;

        SessionRef(MediaSession a, MediaSessionCompat.Token b) {
            this.a = a;
            this.b = b;
        }
    }

    /** The controller of the session, as b. */
    public static final class ControllerRef {
        public final g_2 b;

        ControllerRef(g_2 b) {
            this.b = b;
        }
    }

    public final MediaSessionCompat session;
    public final SessionRef a_5;
    public final ControllerRef b;

    public z_2(Context context, String tag) {
        session = new MediaSessionCompat(context, tag);
        a_5 = new SessionRef((MediaSession) session.getMediaSession(), session.getSessionToken());
        b = new ControllerRef(new g_2(session.getController()));
    }

    /** Makes the session active, so media keys and controllers reach it. */
    public void c() {
        session.setActive(true);
    }

    public void d(MediaSessionCompat.Callback callback, Handler handler) {
        session.setCallback(callback, handler);
    }
}
