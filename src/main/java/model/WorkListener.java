package model;

import app.work.WorkSpecGeneration;

/** Told when a piece of background work finished, and whether it should be rescheduled. */
public interface WorkListener {
    void onFinished(WorkSpecGeneration generation, boolean needsReschedule);
}
