package media;

import android.os.Build;

/** The platform the media code runs on. */
public final class MediaEnv {
    public static final int version = Build.VERSION.SDK_INT;

    private MediaEnv() {
    }
}
