package jobs;

/** Identifies one start of a piece of work, so that exactly that run can be stopped. */
public final class StartStopToken {
    public final String workSpecId;

    public StartStopToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
