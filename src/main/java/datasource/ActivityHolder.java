package datasource;

import java.io.IOException;

/** Reading the media source failed (the source could not be opened or read). */
public final class ActivityHolder extends IOException {
    public ActivityHolder(String message, Throwable cause) {
        super(message, cause);
    }
}
