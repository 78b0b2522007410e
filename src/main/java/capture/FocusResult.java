package capture;

/** How a focus-and-metering request ended: whether the lens reported focus locked. */
public final class FocusResult {
    public final boolean focusSuccessful;

    public FocusResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }
}
