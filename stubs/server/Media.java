package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Files that the stand-in server makes itself: plain one-colour PNG placeholders (the colour comes
 * from a name or a prompt), a short WAV tone (its pitch from the name) and the web pages.
 */
final class Media {
    private static final String[] COLOUR_NAMES = {"red", "green", "blue", "yellow", "orange", "purple",
            "pink", "black", "white", "grey", "gray", "brown", "cyan"};
    private static final int[] COLOURS = {0xE53935, 0x43A047, 0x1E88E5, 0xFDD835, 0xFB8C00, 0x8E24AA,
            0xEC407A, 0x000000, 0xFFFFFF, 0x9E9E9E, 0x9E9E9E, 0x6D4C41, 0x00ACC1};

    private Media() {
    }

    /** The colour a text names (the first colour word in it), else one derived from the text. */
    static int colourOf(String text) {
        String lower = text == null ? "" : text.toLowerCase(Locale.ROOT);
        int best = -1;
        int at = Integer.MAX_VALUE;
        for (int i = 0; i < COLOUR_NAMES.length; i++) {
            int found = lower.indexOf(COLOUR_NAMES[i]);
            if (found >= 0 && found < at) {
                at = found;
                best = i;
            }
        }
        return best >= 0 ? COLOURS[best] : (lower.hashCode() & 0x7F7F7F) + 0x404040;
    }

    /** A size x size PNG of one RGB colour. */
    static byte[] png(int rgb, int size) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + size * 3];
                for (int x = 0; x < size; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < size; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** One second of a 16 kHz mono 16-bit sine tone, 220 to 880 Hz after the name. */
    static byte[] wav(String name) {
        int rate = 16000;
        int samples = rate;
        double hz = 220 + Math.floorMod(name.hashCode(), 661);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        le(out, 36 + samples * 2, 4);
        writeAscii(out, "WAVEfmt ");
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        writeAscii(out, "data");
        le(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            le(out, (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }

    /** A plain HTML page. */
    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
