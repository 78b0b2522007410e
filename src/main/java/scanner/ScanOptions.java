package scanner;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * How the scanner decodes: the hints, and whether the whole frame or a centred area is scanned
 * (areaRatio of the frame, shifted by the offsets in pixels).
 */
public final class ScanOptions {
    public Map<DecodeHintType, Object> formats = ScanFormats.STANDARD;
    public boolean fullAreaScan = true;
    public float areaRatio = 0.8f;
    public int areaOffsetX;
    public int areaOffsetY;
}
