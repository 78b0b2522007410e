package ads;

/** Told when the thing waited for (an authorisation or set-up step) is ready. */
public interface ReadyCallback {
    void onReady();
}
