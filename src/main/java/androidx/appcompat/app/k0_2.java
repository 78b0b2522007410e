package androidx.appcompat.app;

import futures.ResultCompleter;

/**
 * Merged deferred camera step; kind picks what run does. 2: the camera controller's session
 * update finished, so its completer is completed. 8: tell a session config's error listener
 * that its surface needs a reset. 22: a processing node takes a surface request.
 */
public final class k0_2 implements Runnable {
    /** Error code: a surface of the session closed and the session must be set up again. */
    public static final int SESSION_ERROR_SURFACE_NEEDS_RESET = 0;

    public final Object target;
    public final int kind;
    public final Object payload;

    public k0_2(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((ResultCompleter) payload).complete(null);
                return;
            case 8:
                ((u.e1_2) target).onError((u.h1_2) payload, SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            default:
                ((c0.h_2) target).c(payload);
        }
    }
}
