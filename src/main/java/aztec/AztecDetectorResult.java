/*
 * Holds what the Aztec detector found: the bit matrix and result points go to DetectorResult with
 * a fixed 0 as its second argument. The compact flag, layer count, data block count and
 * codewordCount are kept alongside for the decoder and AztecReader.
 */
package aztec;

import barcode.ResultPoint;

import common.BitMatrix;
import common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {
    public final boolean compact;
    public final int codewordCount;
    public final int dataBlocks;
    public final int layers;

    public AztecDetectorResult(BitMatrix bitMatrix, ResultPoint[] pointsArr, boolean compact, int layers, int dataBlocks, int codewordCount) {
        super(bitMatrix, 0, pointsArr);
        this.compact = compact;
        this.layers = layers;
        this.dataBlocks = dataBlocks;
        this.codewordCount = codewordCount;
    }
}
