/*
 * Holds one log tag, produced by WorkLogger.tagWithPrefix from the given name.
 */
package app.worker;

import app.work.WorkLogger;

public abstract class ConstraintTags {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");
}
