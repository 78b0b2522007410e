package app.lang;

/**
 * The state of an AI session (chat call or call translation). The screens' observers compare
 * ordinals: 0 idle, 1 starting (a loading dialog), 2 running, 3 paused, 4 failed, 5 stopped (the
 * chat call closes, the call translation asks for the record's name).
 */
public enum RunState {
    IDLE,
    STARTING,
    RUNNING,
    PAUSED,
    FAILED,
    STOPPED
}
