package app.resolution;

import android.util.Size;

/** The resolution a camera use case asks for; the nearest supported size is taken. */
public final class SizeSpec {
    public final Size size;

    public SizeSpec(Size size) {
        this.size = size;
    }
}
