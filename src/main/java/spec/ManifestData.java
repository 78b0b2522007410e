package spec;

import android.util.Size;

/** The stream spec of a processed output: its resolution. */
public final class ManifestData {
    public final Size resolution;

    public ManifestData(Size resolution) {
        this.resolution = resolution;
    }
}
