package app.click;

/**
 * Time of the last accepted click, shared by the screens that debounce repeated taps.
 */
public final class ClickGuard {
    public static long lastClickTime;

    private ClickGuard() {
    }
}
