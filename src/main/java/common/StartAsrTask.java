package common;

import app.ai.BackgroundTask;
import app.ai.FreeTalkModel;

/**
 * Starts speech recognition of a free-talk session on the session's worker thread (kind 29):
 * the recognizer is set up for the language and role and the recorder feeds it.
 */
public final class StartAsrTask implements Runnable {
    public final FreeTalkModel owner;
    public final String language;
    public final String role;
    public final int kind;

    public StartAsrTask(FreeTalkModel owner, String language, String role, int kind) {
        this.owner = owner;
        this.language = language;
        this.role = role;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The start itself is the session's recognizer start (BackgroundTask kind 0).
        new BackgroundTask(this.owner, this.language, this.role, 0).run();
    }
}
