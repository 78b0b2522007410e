package android.support.v4.media.session;

/** Controller side of a session: o() gives its transport controls, whose a() pauses and b() stops. */
public final class g_2 {
    /** Transport controls: a() pause, b() stop. */
    public static final class Controls {
        private final MediaControllerCompat.TransportControls controls;

        Controls(MediaControllerCompat.TransportControls controls) {
            this.controls = controls;
        }

        public void a() {
            controls.pause();
        }

        public void b() {
            controls.stop();
        }
    }

    public final MediaControllerCompat controller;

    public g_2(MediaControllerCompat controller) {
        this.controller = controller;
    }

    public Controls o() {
        return new Controls(controller.getTransportControls());
    }
}
