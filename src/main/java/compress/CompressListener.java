package compress;

import java.io.File;

/** Progress of compressing one image file, keyed by the source path. */
public interface CompressListener {
    void onStart();

    void onSuccess(File file, String key);

    void onError(String key, Throwable error);
}
