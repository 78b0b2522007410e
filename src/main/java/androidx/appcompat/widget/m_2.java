package androidx.appcompat.widget;

/** Presenter of a toolbar's action menu; i() hides its overflow menu and tells whether it was open. */
public final class m_2 {
    private boolean overflowShowing;

    public void showOverflow() {
        overflowShowing = true;
    }

    public boolean i() {
        boolean wasShowing = overflowShowing;
        overflowShowing = false;
        return wasShowing;
    }
}
