package analyze;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import scanner.ScanOptions;

/** Decodes barcodes from camera frames with ZXing, over the whole frame or a centred square area. */
public final class BarcodeAnalyzer {
    public final ScanOptions options;
    private final MultiFormatReader reader = new MultiFormatReader();

    public BarcodeAnalyzer(ScanOptions options) {
        this.options = options;
        this.reader.setHints(options.formats);
    }

    /** Decodes a frame's luminance (Y) plane; null when no code is found. */
    public synchronized Result analyze(byte[] luminance, int width, int height) {
        int left = 0;
        int top = 0;
        int areaWidth = width;
        int areaHeight = height;
        if (!this.options.fullAreaScan) {
            int size = (int) (Math.min(width, height) * this.options.areaRatio);
            areaWidth = size;
            areaHeight = size;
            left = Math.max(0, Math.min(width - size, (width - size) / 2 + this.options.areaOffsetX));
            top = Math.max(0, Math.min(height - size, (height - size) / 2 + this.options.areaOffsetY));
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, left, top, areaWidth, areaHeight, false);
        try {
            return this.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            this.reader.reset();
        }
    }
}
