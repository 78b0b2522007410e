package androidx.lifecycle;

/** View model base whose clean-up hook is b(), run when the owner is gone for good. */
public abstract class v0_2 extends ViewModel {
    /** Releases what the view model holds; nothing by default. */
    public void b() {
    }

    @Override
    protected void onCleared() {
        b();
    }
}
