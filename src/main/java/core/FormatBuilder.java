package core;

import com.google.android.exoplayer2.Format;

import java.util.List;

/** Fields of a media track's format, filled in by the stream readers and built into a Format. */
public final class FormatBuilder {
    public String mimeType;
    public String sampleMimeType;
    public String codecs;
    public int channelCount = Format.NO_VALUE;
    public int sampleRate = Format.NO_VALUE;
    public int width = Format.NO_VALUE;
    public int height = Format.NO_VALUE;
    public float pixelWidthHeightRatio = Format.NO_VALUE;
    public List<byte[]> initializationData;
    public long subsampleOffset = Format.OFFSET_SAMPLE_RELATIVE;

    public FormatBuilder() {
    }

    /** Starts from the fields of an existing format. */
    public FormatBuilder(Format format) {
        this.mimeType = format.containerMimeType;
        this.sampleMimeType = format.sampleMimeType;
        this.codecs = format.codecs;
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        this.width = format.width;
        this.height = format.height;
        this.pixelWidthHeightRatio = format.pixelWidthHeightRatio;
        this.initializationData = format.initializationData;
        this.subsampleOffset = format.subsampleOffsetUs;
    }

    public final Format build() {
        return new Format.Builder()
                .setContainerMimeType(this.mimeType)
                .setSampleMimeType(this.sampleMimeType != null ? this.sampleMimeType : this.mimeType)
                .setCodecs(this.codecs)
                .setChannelCount(this.channelCount)
                .setSampleRate(this.sampleRate)
                .setWidth(this.width)
                .setHeight(this.height)
                .setPixelWidthHeightRatio(this.pixelWidthHeightRatio)
                .setInitializationData(this.initializationData)
                .setSubsampleOffsetUs(this.subsampleOffset)
                .build();
    }
}
