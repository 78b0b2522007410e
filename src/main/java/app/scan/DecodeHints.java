package app.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collections;
import java.util.EnumMap;

/** ZXing hints for decoding licence QR codes from a picked image: QR only, UTF-8, try harder. */
public final class DecodeHints {
    public static final EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    static {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    private DecodeHints() {
    }
}
