package detector;

import aztec.AztecDetectorResult;
import barcode.NotFoundException;
import barcode.ResultPoint;
import common.BitMatrix;

/** Finds an Aztec symbol in a binarized image; the search itself is ZXing's Aztec detector. */
public final class Detector {
    public final BitMatrix image;

    public Detector(BitMatrix image) {
        this.image = image;
    }

    /** isMirror: read the symbol as mirrored (the second attempt of AztecReader). */
    public final AztecDetectorResult detect(boolean isMirror) throws NotFoundException {
        com.google.zxing.aztec.AztecDetectorResult found;
        try {
            found = new com.google.zxing.aztec.detector.Detector(toZxing(this.image)).detect(isMirror);
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.getInstance();
        }
        com.google.zxing.common.BitMatrix sampled = found.getBits();
        BitMatrix bits = new BitMatrix(sampled.getWidth(), sampled.getHeight());
        for (int y = 0; y < bits.height; y++) {
            for (int x = 0; x < bits.width; x++) {
                if (sampled.get(x, y)) {
                    bits.set(x, y);
                }
            }
        }
        com.google.zxing.ResultPoint[] corners = found.getPoints();
        ResultPoint[] points = new ResultPoint[corners.length];
        for (int i = 0; i < corners.length; i++) {
            points[i] = new ResultPoint(corners[i].getX(), corners[i].getY());
        }
        return new AztecDetectorResult(bits, points, found.isCompact(), found.getNbLayers(), found.getNbDatablocks(), found.getErrorsCorrected());
    }

    public static com.google.zxing.common.BitMatrix toZxing(BitMatrix matrix) {
        com.google.zxing.common.BitMatrix out = new com.google.zxing.common.BitMatrix(matrix.width, matrix.height);
        for (int y = 0; y < matrix.height; y++) {
            for (int x = 0; x < matrix.width; x++) {
                if (matrix.get(x, y)) {
                    out.set(x, y);
                }
            }
        }
        return out;
    }
}
