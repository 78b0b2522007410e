package androidx.activity.result;

/** Launcher of a registered activity-result contract: a(input) and launch(input) start it. */
public final class c_2 {
    public final ActivityResultLauncher<Object> launcher;

    public c_2(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void a(Object input) {
        launcher.launch(input);
    }

    public void launch(Object input) {
        launcher.launch(input);
    }
}
