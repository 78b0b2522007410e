package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One camera: a_5 tracks the session configs of its attached use cases (B() the active ones),
 * z is its state, h its info (h.a_5 the camera id), n its capture session state (n.b); r() logs,
 * C() and D() move it to another state.
 */
public final class y_2 {
    /** Session configs of the attached use cases. */
    public static final class AttachState {
        public final ArrayList<Object> active = new ArrayList<>();

        public Collection B() {
            return new ArrayList<>(active);
        }
    }

    /** Camera info; a_5 is the camera id. */
    public static final class Info {
        public final String a_5;

        public Info(String cameraId) {
            this.a_5 = cameraId;
        }
    }

    /** State of the camera's capture session (b). */
    public static final class SessionState {
        public int b;
    }

    public final AttachState a_5 = new AttachState();
    public final Info h;
    public final SessionState n = new SessionState();
    public int z;
    public Object lastError;

    public y_2(String cameraId) {
        this.h = new Info(cameraId);
    }

    public void r(String message, Throwable t) {
        Log.d("Camera2CameraImpl", "{" + h.a_5 + "} " + message, t);
    }

    public void C(int state) {
        r("Transitioning camera internal state: " + z + " --> " + state, null);
        z = state;
    }

    public void D(int state, Object error, boolean notify) {
        lastError = error;
        C(state);
    }
}
