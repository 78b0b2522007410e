package app.engine;

import java.io.File;

/** Writes an entry's data into the disk cache's file; false when nothing was written. */
public interface CacheWriter {
    boolean write(File file);
}
