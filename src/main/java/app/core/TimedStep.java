package app.core;

/**
 * Timing of the capture pipeline's waiting steps.
 */
public final class TimedStep {
    /** How long a step waits for the awaited 3A result: one second, in nanoseconds. */
    public static final long TIMEOUT = 1_000_000_000L;

    private TimedStep() {
    }
}
