package feedback;

/** The beep/vibration given when a code has been scanned; off until a screen turns it on. */
public final class ScanFeedback {
    public boolean enabled;
}
