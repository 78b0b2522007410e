package barcode;

import java.util.EnumMap;
import java.util.Map;

/** What a reader decoded: the text, the raw bytes, where it was found and extra metadata. */
public final class Result {
    public final String text;
    public final byte[] rawBytes;
    public final ResultPoint[] resultPoints;
    public final BarcodeFormat format;
    public final long timestamp;
    public Map<ResultMetadataType, Object> metadata;

    public Result(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format, long timestamp) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
        this.timestamp = timestamp;
    }

    public final void putMetadata(ResultMetadataType type, Object value) {
        if (this.metadata == null) {
            this.metadata = new EnumMap<>(ResultMetadataType.class);
        }
        this.metadata.put(type, value);
    }

    @Override
    public String toString() {
        return this.text;
    }
}
