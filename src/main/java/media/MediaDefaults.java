package media;

import android.os.Build;

/** Platform facts the media code reads. */
public final class MediaDefaults {
    public static final int VERSION = Build.VERSION.SDK_INT;

    private MediaDefaults() {
    }
}
