package common;

import java.util.List;

/** What a symbol decoder read from the sampled bits. */
public final class DecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final List byteSegments;
    public final String ecLevel;
    public final Integer errorsCorrected;
    public final int symbologyModifier;

    public DecoderResult(byte[] rawBytes, String text, List byteSegments, String ecLevel, Integer errorsCorrected, int symbologyModifier) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.errorsCorrected = errorsCorrected;
        this.symbologyModifier = symbologyModifier;
    }
}
