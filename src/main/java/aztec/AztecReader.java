/*
 * Decodes an Aztec symbol from the bitmap's matrix. Detection and decoding first run with
 * detect(false); if either throws, both run again with detect(true). If the retry also fails, the
 * first attempt's exception is rethrown. The Result carries text, raw bytes, points and the AZTEC
 * format. Its metadata holds byte segments and error-correction level when present, the
 * corrected-error total and the symbology identifier.
 */
package aztec;

import com.google.gson.internal.d_2;

import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.DecoderResult;

import decoder.Decoder;

import detector.Detector;

import util.TypeChecks;

public final class AztecReader implements Reader {
    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(d_2 binaryBitmap, Map map) throws NotFoundException, FormatException {
        Detector detector = new Detector(binaryBitmap.k());
        DecoderResult decoderResult = null;
        int detectorErrors = 0;
        ResultPoint[] points = null;
        NotFoundException notFoundException;
        FormatException formatException;
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            points = (ResultPoint[]) detectorResult.points;
            // The detector's codewordCount is kept so it can be added to the decoder's
            // corrected-error count below.
            detectorErrors = detectorResult.codewordCount;
            decoderResult = new Decoder().decode(detectorResult);
            notFoundException = null;
            formatException = null;
        } catch (NotFoundException e) {
            notFoundException = e;
            formatException = null;
        } catch (FormatException e) {
            formatException = e;
            notFoundException = null;
        }
        // Second attempt with the detector flag set; the first failure wins if both fail.
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = (ResultPoint[]) detectorResult.points;
                detectorErrors = detectorResult.codewordCount;
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }
        if (map != null) {
            // The hint's value is only handed to TypeChecks.checkType; no callback receives points
            // here.
            TypeChecks.checkType(map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK));
        }
        String text = decoderResult.text;
        byte[] rawBytes = decoderResult.rawBytes;
        BarcodeFormat format = BarcodeFormat.AZTEC;
        System.currentTimeMillis();
        Result result = new Result(text, rawBytes, points, format, 0);
        List byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // The sum of the two counts, for example 3 from the decoder plus 2 from the detector gives
        // 5. errorsCorrected must be non-null for intValue.
        int errorsCorrected = decoderResult.errorsCorrected.intValue() + detectorErrors;
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
        // "]z" is followed by the decoder's modifier, so a modifier of 0 gives "]z0".
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.symbologyModifier);
        return result;
    }
}
