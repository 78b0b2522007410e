/*
 * Immutable pair of the downloaded file, which can be null, and whether the download succeeded.
 */
package app.audio;

import java.io.File;

public final class DownloadResult {
    public final File file;
    public final boolean success;

    public DownloadResult(File file, boolean success) {
        this.file = file;
        this.success = success;
    }
}
