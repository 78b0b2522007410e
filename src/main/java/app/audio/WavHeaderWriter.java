/*
 * Holds the fields of a 44-byte WAV header and writes them in order. The order is: RIFF id and
 * size, WAVE id, fmt id, fmt size, format, channels, sample rate, byte rate, block align, bits per
 * sample, data id and data size. Callers must set every numeric field before toByteArray, because
 * nothing is derived here, so byteRate and blockAlign must agree with the other fields. The sizes
 * add up to 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44 bytes.
 */
package app.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class WavHeaderWriter {
    /**
     * Four-character chunk ids, written as one ASCII byte each.
     */
    public final char[] riffId = {'R', 'I', 'F', 'F'};
    public int riffSize;
    public final char[] waveId = {'W', 'A', 'V', 'E'};
    public final char[] fmtId = {'f', 'm', 't', ' '};
    public int fmtSize;
    public short audioFormat;
    public short numChannels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public final char[] dataId = {'d', 'a', 't', 'a'};
    /**
     * Length of the sample data in bytes that follows the header.
     */
    public int dataSize;

    public static void writeChars(ByteArrayOutputStream bOut, char[] chars) {
        for (char c : chars) {
            // ByteArrayOutputStream.write keeps only the low eight bits of each char, which is
            // enough for these ASCII ids.
            bOut.write(c);
        }
    }

    // Writes the value as four little-endian bytes.
    public static void writeInt(ByteArrayOutputStream bOut, int value) throws IOException {
        byte[] bytes = new byte[4];
        // Each byte is shifted to the top and then shifted down 24 bits, and the cast keeps its
        // low eight bits; 36 (0x24) becomes 24 00 00 00.
        bytes[3] = (byte) (value >> 24);
        bytes[2] = (byte) ((value << 8) >> 24);
        bytes[1] = (byte) ((value << 16) >> 24);
        bytes[0] = (byte) ((value << 24) >> 24);
        bOut.write(bytes);
    }

    // Writes the low 16 bits as two little-endian bytes.
    public static void writeShort(ByteArrayOutputStream bOut, int value) throws IOException {
        byte[] bytes = new byte[2];
        // Same method on the low two bytes; 16 becomes 10 00 and 1 becomes 01 00, and higher bits
        // of value are ignored.
        bytes[1] = (byte) ((value << 16) >> 24);
        bytes[0] = (byte) ((value << 24) >> 24);
        bOut.write(bytes);
    }

    public final byte[] toByteArray() throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        writeChars(outputStream, riffId);
        writeInt(outputStream, riffSize);
        writeChars(outputStream, waveId);
        writeChars(outputStream, fmtId);
        writeInt(outputStream, fmtSize);
        // The short fields widen to int here; a negative short still writes its own two low bytes.
        writeShort(outputStream, audioFormat);
        writeShort(outputStream, numChannels);
        writeInt(outputStream, sampleRate);
        writeInt(outputStream, byteRate);
        writeShort(outputStream, blockAlign);
        writeShort(outputStream, bitsPerSample);
        writeChars(outputStream, dataId);
        writeInt(outputStream, dataSize);
        outputStream.flush();
        byte[] byteArray = outputStream.toByteArray();
        // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out.
        outputStream.close();
        return byteArray;
    }
}
