package app.work;

import androidx.work.impl.model.SystemIdInfo;

/** Looks up the system id (job or alarm id) kept for a work spec generation. */
public interface SystemIdInfoDao {
    /** The stored row, or null when there is none. */
    SystemIdInfo getSystemIdInfo(WorkSpecGeneration id);
}
