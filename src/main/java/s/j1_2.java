package s;

import android.util.Size;

/** A request for a surface of a given resolution, made by a camera use case. */
public class j1_2 {
    public final Size resolution;

    public j1_2(Size resolution) {
        this.resolution = resolution;
    }
}
