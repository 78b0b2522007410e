/*
 * Turns AVC video tags of an FLV stream into a Format and samples on its TrackOutput. For each
 * tag, readVideoHeader runs first: it checks the codec and stores frameType, which
 * readVideoPayload then uses for the keyframe flag. The first AVC sequence header builds the
 * format and sets nalLengthSize. Later NALU packets are rewritten from length-prefixed NAL units
 * into start-code-prefixed ones and written as one sample per tag. Nothing is written until a
 * keyframe has been seen.
 */
package media.flv;

import com.google.android.exoplayer2.Format;

import core.FormatBuilder;
import core.ParserException;

import extractor.TrackOutput;

import reader.TagPayloadReader;

import util.NalUnitUtil;
import util.ParsableByteArray;

import video.AvcConfig;

/**
 * Parses and extracts video samples from video tags in FLV streams.
 */
public final class FlvVideoTagReader extends TagPayloadReader {

    private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
    private static final int AVC_PACKET_TYPE_AVC_NALU = 1;
    private static final int VIDEO_CODEC_AVC = 7;

    public final ParsableByteArray nalLengthBuffer;
    /**
     * Holds the NAL start code; its position is reset before each write so the same four bytes are
     * copied every time.
     */
    public final ParsableByteArray startCodeBuffer;

    /**
     * Size in bytes of each NAL length prefix, taken from the AVC sequence header.
     */
    public int nalLengthSize;
    public boolean formatReady;
    /**
     * Set once the first sample is written; from then on non-keyframes are accepted too.
     */
    public boolean frameWritten;
    public int frameType;

    public FlvVideoTagReader(TrackOutput trackOutput) {
        super(8, trackOutput);

        this.startCodeBuffer = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
        this.nalLengthBuffer = new ParsableByteArray(4);
    }

    public final boolean readVideoHeader(ParsableByteArray data) throws FlvFormatException {
        int header = data.readUnsignedByte();
        int frameType = (header >> 4) & 0x0F;
        int videoCodecId = header & 0x0F;

        if (videoCodecId != VIDEO_CODEC_AVC) {
            throw new FlvFormatException("Video format not supported: " + videoCodecId);
        }

        this.frameType = frameType;
        // Returns false only for frame type 5 and true for every other frame type of an AVC tag.
        return (frameType != 5);
    }

    public final boolean readVideoPayload(long timeUs, ParsableByteArray data) throws ParserException {
        int packetType = data.readUnsignedByte();
        // Three bytes form a signed 24-bit value: the first is shifted to the top and
        // arithmetically shifted back, so bytes FF FF FE give -2, which moves the time by -2000
        // us.
        int compositionTime =
                (data.readUnsignedByte() << 24) >> 8 | (data.readUnsignedByte() << 8) | data.readUnsignedByte();

        // composition time offset, in milliseconds
        timeUs += compositionTime * 1000L;

        if (packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER && !formatReady) {
            // read avc header.
            ParsableByteArray avcSequenceHeader = new ParsableByteArray(new byte[data.limit - data.position]);
            data.readBytes(0, data.limit - data.position, avcSequenceHeader.data);
            AvcConfig videoCodecConfig = AvcConfig.parse(avcSequenceHeader);
            // Must be set before any NALU packet is read, which the formatReady check below
            // ensures.
            nalLengthSize = videoCodecConfig.nalUnitLengthFieldLength;
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.sampleMimeType = "video/avc";
            formatBuilder.codecs = videoCodecConfig.codecs;
            formatBuilder.width = videoCodecConfig.width;
            formatBuilder.height = videoCodecConfig.height;
            formatBuilder.pixelWidthHeightRatio = videoCodecConfig.pixelWidthHeightRatio;
            formatBuilder.initializationData = videoCodecConfig.initializationData;
            Format format = formatBuilder.build();
            ((TrackOutput) output).format(format);
            formatReady = true;
            return false;
        } else if (packetType == AVC_PACKET_TYPE_AVC_NALU && formatReady) {
            // read AVC NALUs
            boolean isKeyframe = frameType == 1;
            // Samples before the first keyframe are dropped, so the output starts on a keyframe.
            if (frameWritten || isKeyframe) {
                // clear the buffered NAL length.
                byte[] data_bytes = nalLengthBuffer.data;
                data_bytes[0] = 0;
                data_bytes[1] = 0;
                data_bytes[2] = 0;
                // Example: with 2-byte prefixes, the length bytes 01 2C land in positions 2 and 3
                // after the zeroed bytes, so the big-endian read gives 300.
                int nalUnitLengthFieldLenDiff = 4 - nalLengthSize;
                // bytes written for this sample
                int bytesWritten = 0;
                // NALU loop.
                while (data.limit - data.position > 0) {
                    // read NALU length
                    data.readBytes(nalUnitLengthFieldLenDiff, nalLengthSize, nalLengthBuffer.data);
                    nalLengthBuffer.setPosition(0);
                    int bodySize = nalLengthBuffer.readUnsignedIntToInt();
                    // write startcode
                    startCodeBuffer.setPosition(0);
                    ((TrackOutput) output).sampleData(startCodeBuffer, 4);
                    // Each NAL unit adds 4 start-code bytes plus its body, and the sum becomes the
                    // sample size.
                    bytesWritten += 4;
                    // write NALU
                    ((TrackOutput) output).sampleData(data, bodySize);
                    bytesWritten += bodySize;
                }
                ((TrackOutput) output).sampleMetadata(
                        timeUs,
                        isKeyframe ? 1 : 0,
                        bytesWritten,
                        0,
                        null);
                frameWritten = true;
                return true;
            }
        }
        // Returns false for repeated sequence headers, for NALU packets before the format or
        // before the first keyframe, and for any other packet type.
        return false;
    }
}
