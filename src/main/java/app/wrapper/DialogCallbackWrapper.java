package app.wrapper;

/** Carries the object (a task or callback) that a permission dialog's result is for. */
public final class DialogCallbackWrapper {
    public final Object target;

    public DialogCallbackWrapper(Object target) {
        this.target = target;
    }
}
