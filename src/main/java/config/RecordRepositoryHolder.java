package config;

import app.config.RecordRepository;
import app.config.TaskRunner;

/** Where the AI screens reach the one record store. */
public final class RecordRepositoryHolder {
    public static final RecordRepository INSTANCE = TaskRunner.repository;
    public static final RecordRepository instance = INSTANCE;

    private RecordRepositoryHolder() {
    }
}
