package decoder;

import aztec.AztecDetectorResult;
import barcode.FormatException;
import barcode.ResultPoint;
import common.DecoderResult;
import detector.Detector;

/** Reads the data of a detected Aztec symbol; the error correction and text modes are ZXing's. */
public final class Decoder {
    public final DecoderResult decode(AztecDetectorResult detected) throws FormatException {
        ResultPoint[] points = detected.points;
        com.google.zxing.ResultPoint[] corners = new com.google.zxing.ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            corners[i] = new com.google.zxing.ResultPoint(points[i].x, points[i].y);
        }
        com.google.zxing.aztec.AztecDetectorResult input = new com.google.zxing.aztec.AztecDetectorResult(
                Detector.toZxing(detected.bits), corners, detected.compact, detected.dataBlocks, detected.layers, detected.codewordCount);
        com.google.zxing.common.DecoderResult read;
        try {
            read = new com.google.zxing.aztec.decoder.Decoder().decode(input);
        } catch (com.google.zxing.FormatException e) {
            throw new FormatException(e);
        }
        return new DecoderResult(read.getRawBytes(), read.getText(), read.getByteSegments(), read.getECLevel(), read.getErrorsCorrected(), read.getSymbologyModifier());
    }
}
