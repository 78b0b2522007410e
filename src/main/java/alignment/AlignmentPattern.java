package alignment;

import barcode.ResultPoint;

/** A QR alignment pattern centre and the module size measured around it. */
public final class AlignmentPattern extends ResultPoint {
    public final float estimatedModuleSize;

    public AlignmentPattern(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /** True when the point lies within one module of this centre and the sizes agree. */
    public final boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - this.y) <= moduleSize && Math.abs(j - this.x) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - this.estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= this.estimatedModuleSize;
        }
        return false;
    }

    /** The average of this centre and the new sighting. */
    public final AlignmentPattern combineEstimate(float i, float j, float newModuleSize) {
        return new AlignmentPattern((this.x + j) / 2.0f, (this.y + i) / 2.0f, (this.estimatedModuleSize + newModuleSize) / 2.0f);
    }
}
