/*
 * Turns the audio tags of an FLV stream into a Format and samples on its TrackOutput. For each
 * tag, readAudioHeader must run before readAudioPayload. The header call consumes the tag's first
 * byte and, on the first tag only, fixes codecId, which the payload call branches on. MP3 and
 * G.711 formats are built from the header alone, while AAC waits for a sequence-header packet in
 * the payload. formatReady is shared by both methods and keeps the AAC format from being built
 * twice.
 */
package media.flv;

import audio.AacConfig;

import codec.CodecSpecificDataUtil;

import com.google.android.exoplayer2.Format;

import core.FormatBuilder;
import core.ParserException;

import extractor.TrackOutput;

import java.util.Collections;

import reader.TagPayloadReader;

import util.ParsableByteArray;

/**
 * Parses and extracts audio samples from audio tags in FLV streams.
 */
public final class FlvAudioTagReader extends TagPayloadReader {

    private static final int AAC_PACKET_TYPE_SEQUENCE_HEADER = 0;

    private static final int AUDIO_FORMAT_MP3 = 2;
    private static final int AUDIO_FORMAT_PCMA = 7;
    private static final int AUDIO_FORMAT_PCMU = 8;
    private static final int AUDIO_FORMAT_AAC = 10;
    /**
     * Indexed by the two bits below the codec nibble of the header byte, so every index from 0 to
     * 3 is in range.
     */
    public static final int[] AUDIO_SAMPLING_RATE_TABLE = new int[]{5512, 11025, 22050, 44100};

    public boolean headerParsed;
    public boolean formatReady;
    public int codecId;

    /**
     * @param trackOutput The {@link TrackOutput} to receive parsed audio samples.
     */
    public FlvAudioTagReader(TrackOutput trackOutput) {
        super(8, trackOutput);
    }

    /**
     * Always returns true; an unsupported codec is reported only by the exception.
     */
    public final boolean readAudioHeader(ParsableByteArray data) throws FlvFormatException {
        if (!headerParsed) {
            int header = data.readUnsignedByte();
            // Example: header byte 0x2E gives codec (0x2E >> 4) & 0x0F = 2, which is MP3, and rate
            // index (0x2E >> 2) & 0x03 = 3, which is 44100 Hz.
            this.codecId = (header >> 4) & 0x0F;

            if (this.codecId == AUDIO_FORMAT_MP3) {
                int audioSampleRate = AUDIO_SAMPLING_RATE_TABLE[(header >> 2) & 0x03];
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.sampleMimeType = "audio/mpeg";
                // The channel count is fixed at 1 here, whatever the header's remaining bits hold.
                formatBuilder.channelCount = 1;
                formatBuilder.sampleRate = audioSampleRate;
                Format format = formatBuilder.build();
                ((TrackOutput) this.output).format(format);
                formatReady = true;
            } else if (this.codecId == AUDIO_FORMAT_PCMA || this.codecId == AUDIO_FORMAT_PCMU) {
                String mimeType = this.codecId == AUDIO_FORMAT_PCMA ? "audio/g711-alaw" : "audio/g711-mlaw";
                int audioSampleRate = 8000;
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.sampleMimeType = mimeType;
                formatBuilder.channelCount = 1;
                formatBuilder.sampleRate = audioSampleRate;
                Format format = formatBuilder.build();
                ((TrackOutput) this.output).format(format);
                formatReady = true;
            } else if (this.codecId == AUDIO_FORMAT_AAC) {
                // skip, next byte indicates sequence header or normal aac frame
            } else {
                // The throw comes before headerParsed is set, so the next tag's header byte is
                // parsed again rather than skipped.
                throw new FlvFormatException("Audio format not supported: " + this.codecId);
            }
            headerParsed = true;
        } else {
            // skip header byte as we have parsed the single header byte.
            data.skipBytes(1);
        }
        return true;
    }

    public final boolean readAudioPayload(long timeUs, ParsableByteArray data) throws ParserException {
        if (this.codecId == AUDIO_FORMAT_MP3) {
            // For MP3 the whole rest of the tag is one sample, flagged 1 and stamped with the tag
            // time.
            int sampleSize = data.limit - data.position;
            ((TrackOutput) this.output).sampleData(data, sampleSize);
            ((TrackOutput) this.output).sampleMetadata(timeUs, 1, sampleSize, 0, null);
            return true;
        }

        // Every non-MP3 tag has this byte consumed as the packet type before any branch runs.
        int packetType = data.readUnsignedByte();

        if (packetType == AAC_PACKET_TYPE_SEQUENCE_HEADER && !formatReady) {
            // header
            int sampleSize = data.limit - data.position;
            byte[] audioSequence = new byte[sampleSize];
            // The bytes are copied into their own array because they are kept as the format's
            // initialization data.
            data.readBytes(0, sampleSize, audioSequence);
            AacConfig audioSpecificConfig = CodecSpecificDataUtil.parseAacAudioSpecificConfig(audioSequence);
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.sampleMimeType = "audio/mp4a-latm";
            formatBuilder.codecs = audioSpecificConfig.codecs;
            formatBuilder.channelCount = audioSpecificConfig.channelCount;
            formatBuilder.sampleRate = audioSpecificConfig.sampleRateHz;
            formatBuilder.initializationData = Collections.singletonList(audioSequence);
            Format format = formatBuilder.build();
            ((TrackOutput) this.output).format(format);
            formatReady = true;
            // Returns false because a sequence header yields a format, not a sample.
            return false;
        } else if (this.codecId != AUDIO_FORMAT_AAC || packetType == 1) {
            // payload data
            int sampleSize = data.limit - data.position;
            ((TrackOutput) this.output).sampleData(data, sampleSize);
            ((TrackOutput) this.output).sampleMetadata(timeUs, 1, sampleSize, 0, null);
            return true;
        } else {
            // Reached only for AAC: a repeated sequence header or any packet type other than 0 and
            // 1 is dropped.
            return false;
        }
    }

}
