package app.callback;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Adds a saved file to the media store, so galleries show it; scanning starts on creation.
 */
public final class MediaScanner {
    public final String path;

    public MediaScanner(Context context, String path) {
        this.path = path;
        if (context != null && path != null) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        }
    }
}
