package common;

import barcode.ResultPoint;

/** Where a detector found a symbol: its sampled bits and the corner points. */
public class DetectorResult {
    public final BitMatrix bits;
    /** Rotation of the symbol in degrees as found (0 when upright). */
    public final int rotation;
    public final ResultPoint[] points;

    public DetectorResult(BitMatrix bits, int rotation, ResultPoint[] points) {
        this.bits = bits;
        this.rotation = rotation;
        this.points = points;
    }
}
