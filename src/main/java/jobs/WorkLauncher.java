package jobs;

/** Starts and stops runs of background work. */
public interface WorkLauncher {
    /** Stops the run the token stands for; reason is the stop reason code (3 = timed out). */
    void stopWork(StartStopToken token, int reason);
}
