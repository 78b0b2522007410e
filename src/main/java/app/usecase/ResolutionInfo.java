package app.usecase;

import android.util.Size;

/** The resolution a bound use case was given. */
public final class ResolutionInfo {
    public final Size resolution;

    public ResolutionInfo(Size resolution) {
        this.resolution = resolution;
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + resolution + "}";
    }
}
