package spec;

import android.util.Range;
import android.util.Size;

import core.DynamicRangeSpec;

/** A video stream's resolution, dynamic range, expected frame rate range and extra options. */
public final class VideoSpec {
    public final Size resolution;
    public final DynamicRangeSpec dynamicRange;
    public final Range expectedFrameRateRange;
    public final ExtraOptions extraOptions;

    public VideoSpec(Size resolution, DynamicRangeSpec dynamicRange, Range expectedFrameRateRange, ExtraOptions extraOptions) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.extraOptions = extraOptions;
    }
}
