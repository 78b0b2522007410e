package core;

/** The dynamic range of video frames: the encoding (SDR, HLG, HDR10...) and bits per sample. */
public final class DynamicRangeSpec {
    public final int encoding;
    public final int bitDepth;

    public DynamicRangeSpec(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
