package app.core;

/**
 * A camera capture session: a is its lock, l its state, e holds the open session (e.b), and b()
 * finishes closing it after a failure.
 */
public final class a1_2 {
    /** Life of a capture session, in order. */
    public enum State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    /** Holder of the open session object. */
    public static final class SessionRef {
        public Object b;
    }

    public final Object a = new Object();
    public final SessionRef e = new SessionRef();
    public State l = State.UNINITIALIZED;

    /** Finishes closing: the session is dropped and the state becomes RELEASED. */
    public void b() {
        synchronized (a) {
            e.b = null;
            l = State.RELEASED;
        }
    }
}
