package scheduling;

/** Stops work that ran past its time limit through the launcher that started it. */
public final class WorkTimeoutHandler {
    public final Object launcher;

    public WorkTimeoutHandler(Object launcher) {
        this.launcher = launcher;
    }
}
