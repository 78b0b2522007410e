package video;

import java.util.List;

import util.ParsableByteArray;

/** AVC decoder configuration of an FLV sequence header, parsed by ExoPlayer's AvcConfig. */
public final class AvcConfig {
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    private AvcConfig(com.google.android.exoplayer2.video.AvcConfig config) {
        this.initializationData = config.initializationData;
        this.nalUnitLengthFieldLength = config.nalUnitLengthFieldLength;
        this.width = config.width;
        this.height = config.height;
        this.pixelWidthHeightRatio = config.pixelWidthHeightRatio;
        this.codecs = config.codecs;
    }

    /** Parses an AVCDecoderConfigurationRecord from the array's position to its limit. */
    public static AvcConfig parse(ParsableByteArray data) {
        com.google.android.exoplayer2.util.ParsableByteArray source =
                new com.google.android.exoplayer2.util.ParsableByteArray(data.data, data.limit);
        source.setPosition(data.position);
        try {
            return new AvcConfig(com.google.android.exoplayer2.video.AvcConfig.parse(source));
        } catch (com.google.android.exoplayer2.ParserException e) {
            throw new IllegalArgumentException("Malformed AVC configuration", e);
        }
    }
}
