package app.lang;

/** Whether an AI session (chat or call) is running. */
public enum RunState {
    RUNNING,
    STOPPED
}
