package alignment;

import barcode.ResultPoint;

/** A pattern position in image pixels between which module sizes are measured. */
public final class AlignmentPosition extends ResultPoint {
    public AlignmentPosition(float x, float y) {
        super(x, y);
    }
}
