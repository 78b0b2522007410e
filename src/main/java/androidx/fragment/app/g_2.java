package androidx.fragment.app;

/** A running view transition of a fragment; c() marks it complete and runs its end step once. */
public final class g_2 {
    private final Runnable onComplete;
    private boolean complete;

    public g_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void c() {
        if (complete) {
            return;
        }
        complete = true;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
