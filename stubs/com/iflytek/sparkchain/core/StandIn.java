// Stand-in for the iFlytek SDKs (cloud speech, translation, synthesis and LLM services and the wake-word engine, not
// served by Maven Central): what their stand-ins share. Answers go to the main thread, as the code that receives them
// expects; translation marks the text with its target language; synthesis makes L16 PCM whose length follows the text;
// an Ear finds the stretches of sound in 16-bit PCM (one sentence per stretch).
package com.iflytek.sparkchain.core;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandIn {
    /** A request without its text or data. */
    public static final int ERR_PARAM = 18301;
    /** A call on a session that was not started or has ended. */
    public static final int ERR_STATE = 18302;

    private static final AtomicInteger COUNTER = new AtomicInteger();

    private StandIn() {
    }

    /** Runs r on the main thread, after the current call returns (the SDKs answer asynchronously). */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A new session id. */
    public static String sid(String prefix) {
        return String.format(Locale.US, "%s%08x@%d", prefix, System.currentTimeMillis() & 0xffffffffL, COUNTER.incrementAndGet());
    }

    /**
     * The translation of text into lang: the text marked with the target language, e.g. "en: 你好"
     * (it starts with a letter, so callers that trim leading marks off recognised text keep it whole).
     */
    public static String translate(String text, String lang) {
        return text == null || text.isEmpty() ? "" : lang + ": " + text;
    }

    /** The recognition language code of text, read from its script. */
    public static String guessLang(String text) {
        for (int i = 0; text != null && i < text.length(); i++) {
            Character.UnicodeScript s = Character.UnicodeScript.of(text.charAt(i));
            if (s == Character.UnicodeScript.HANGUL) return "ko";
            if (s == Character.UnicodeScript.HIRAGANA || s == Character.UnicodeScript.KATAKANA) return "ja";
            if (s == Character.UnicodeScript.CYRILLIC) return "ru";
            if (s == Character.UnicodeScript.ARABIC) return "ar";
            if (s == Character.UnicodeScript.THAI) return "th";
        }
        for (int i = 0; text != null && i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) return "cn";
        }
        return "en";
    }

    private static boolean wide(char c) {
        Character.UnicodeScript s = Character.UnicodeScript.of(c);
        return s == Character.UnicodeScript.HAN || s == Character.UnicodeScript.HIRAGANA
                || s == Character.UnicodeScript.KATAKANA || s == Character.UnicodeScript.HANGUL || s == Character.UnicodeScript.THAI;
    }

    /**
     * The words of text as the recognisers split them: each Chinese, Japanese, Korean or Thai character alone, other
     * words with the spaces and marks that follow them, so that the pieces joined give the text back.
     */
    public static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        int i = 0;
        int n = text == null ? 0 : text.length();
        while (i < n) {
            int start = i;
            if (wide(text.charAt(i))) {
                i++;
            } else {
                while (i < n && !wide(text.charAt(i)) && !Character.isWhitespace(text.charAt(i))) i++;
            }
            while (i < n && (Character.isWhitespace(text.charAt(i)) || (!Character.isLetterOrDigit(text.charAt(i)) && !wide(text.charAt(i)) && i > start))) i++;
            if (i == start) i++;
            out.add(text.substring(start, i));
        }
        return out;
    }

    /** Two pieces of recognised text in a row: a space between words of space-separated scripts. */
    public static String join(String a, String b) {
        if (a == null || a.isEmpty()) return b == null ? "" : b;
        if (b == null || b.isEmpty()) return a;
        char last = a.charAt(a.length() - 1);
        if (Character.isWhitespace(last) || wide(last) || wide(b.charAt(0))) return a + b;
        return a + " " + b;
    }

    /**
     * Speech for text: 16-bit little-endian mono PCM at sampleRate, one short tone per character (its pitch from the
     * character), msPerChar long each, so the length follows the text.
     */
    public static byte[] speech(String text, int sampleRate, int msPerChar) {
        int per = Math.max(1, sampleRate * msPerChar / 1000);
        byte[] out = new byte[text.length() * per * 2];
        for (int c = 0; c < text.length(); c++) {
            double hz = 180 + (text.charAt(c) % 320);
            for (int i = 0; i < per; i++) {
                double fade = Math.min(1.0, Math.min(i, per - i) / (per * 0.1 + 1));
                short v = (short) (6000 * fade * Math.sin(2 * Math.PI * hz * i / sampleRate));
                int at = (c * per + i) * 2;
                out[at] = (byte) v;
                out[at + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }

    /** A PNG of width x height filled with one colour (0xRRGGBB). */
    public static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) raw.write(row);
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            deflater.end();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    /** Audio read from a file: 16-bit little-endian mono PCM and its sample rate. */
    public static final class Clip {
        public final byte[] pcm;
        public final int sampleRate;

        Clip(byte[] pcm, int sampleRate) {
            this.pcm = pcm;
            this.sampleRate = sampleRate;
        }

        public long lengthMs() {
            return pcm.length / 2 * 1000L / sampleRate;
        }
    }

    /**
     * Reads an audio file: a WAV file by its header, an MP3 file decoded (jump3r), anything else as raw 16 kHz mono
     * 16-bit PCM (the app's recordings). Null when it can't be read.
     */
    public static Clip readAudio(String path) {
        try {
            File f = new File(path);
            if (!f.isFile()) return null;
            byte[] b = Files.readAllBytes(f.toPath());
            if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F') return wav(b);
            boolean id3 = b.length > 3 && b[0] == 'I' && b[1] == 'D' && b[2] == '3';
            boolean sync = b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xe0) == 0xe0;
            if (id3 || sync || path.toLowerCase(Locale.US).endsWith(".mp3")) {
                File out = File.createTempFile("standin", ".wav");
                try {
                    new de.sciss.jump3r.Main().run(new String[]{"--silent", "--decode", f.getAbsolutePath(), out.getAbsolutePath()});
                    return wav(Files.readAllBytes(out.toPath()));
                } finally {
                    out.delete();
                }
            }
            return new Clip(b, 16000);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    private static int le(byte[] b, int at, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) v = (v << 8) | (b[at + i] & 0xff);
        return v;
    }

    private static Clip wav(byte[] b) {
        int channels = 1, rate = 16000, bits = 16, at = 12;
        while (at + 8 <= b.length) {
            String id = new String(b, at, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = le(b, at + 4, 4);
            int body = at + 8;
            if (id.equals("fmt ")) {
                channels = le(b, body + 2, 2);
                rate = le(b, body + 4, 4);
                bits = le(b, body + 14, 2);
            } else if (id.equals("data")) {
                int end = size <= 0 || body + size > b.length ? b.length : body + size;
                int frame = Math.max(1, channels * bits / 8);
                int frames = (end - body) / frame;
                byte[] pcm = new byte[frames * 2];
                for (int i = 0; i < frames; i++) {
                    int p = body + i * frame;
                    int v = bits == 8 ? ((b[p] & 0xff) - 128) << 8 : le(b, p + bits / 8 - 2, 2);
                    pcm[i * 2] = (byte) v;
                    pcm[i * 2 + 1] = (byte) (v >> 8);
                }
                return new Clip(pcm, rate);
            }
            at = body + size + (size & 1);
        }
        return new Clip(new byte[0], rate);
    }

    /** One stretch of sound heard by an Ear. */
    public static final class Stretch {
        public final int index;
        /** Start of the sound in the stream, and the silence before it (ms). */
        public final long beginMs;
        public final long silenceBeforeMs;
        long endMs = -1;
        long soundMs;
        double sumSquares;
        long samples;
        boolean interimSent;
        SpeechInput.Heard heard;

        Stretch(int index, long beginMs, long silenceBeforeMs) {
            this.index = index;
            this.beginMs = beginMs;
            this.silenceBeforeMs = silenceBeforeMs;
        }

        public long endMs() {
            return endMs >= 0 ? endMs : beginMs + soundMs;
        }

        public long lengthMs() {
            return endMs() - beginMs;
        }

        /** Mean power of the sound in dB (full scale 16-bit is about 90). */
        public int level() {
            return samples == 0 ? 0 : (int) Math.round(10 * Math.log10(sumSquares / samples));
        }

        /** The sentence the test gave for it, else text derived from the sound. */
        public String text() {
            if (heard != null) return heard.text;
            return String.format(Locale.US, "Sound %d, %.1f seconds at level %d", index, lengthMs() / 1000.0, level());
        }

        /** The language of text(). */
        public String lang() {
            return heard != null ? heard.lang : "en";
        }

        /** What is heard of it so far, while it sounds: the first half of the given words, or its number. */
        public String partial() {
            SpeechInput.Heard h = heard != null ? heard : SpeechInput.peek();
            if (h == null) return "Sound " + index;
            List<String> w = words(h.text);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < (w.size() + 1) / 2; i++) sb.append(w.get(i));
            return sb.toString().trim();
        }
    }

    /**
     * Finds stretches of sound in 16-bit little-endian mono PCM, by audio time (its samples), in 10 ms frames: a frame
     * is sound when its RMS reaches 300; a stretch ends after gapMs of silence; stretches under 100 ms are dropped.
     */
    public static final class Ear {
        public interface Listener {
            void onBegin(Stretch s);

            /** Once per stretch, after 300 ms of sound. */
            void onInterim(Stretch s);

            void onEnd(Stretch s);
        }

        private static final long FRAME_MS = 10;
        private static final double SOUND_RMS = 300;
        private final long gapMs;
        private final Listener listener;
        private final byte[] frame;
        private int fill;
        private long posMs;
        private long lastSoundEndMs;
        private boolean heardAny;
        private int count;
        private Stretch current;
        /** Whether an ended stretch takes the next words a test gave to SpeechInput (a keyword spotter doesn't). */
        public boolean takesWords = true;

        public Ear(int sampleRate, long gapMs, Listener listener) {
            this.gapMs = gapMs;
            this.listener = listener;
            this.frame = new byte[Math.max(2, sampleRate / 100 * 2)];
        }

        public synchronized void write(byte[] data, int length) {
            for (int i = 0; i < length; i++) {
                frame[fill++] = data[i];
                if (fill == frame.length) {
                    fill = 0;
                    double sum = 0;
                    for (int k = 0; k < frame.length; k += 2) {
                        int s = (short) ((frame[k + 1] << 8) | (frame[k] & 0xff));
                        sum += (double) s * s;
                    }
                    frame(sum, frame.length / 2);
                }
            }
        }

        /** One frame of FRAME_MS measured elsewhere (e.g. coded audio): its sum of squares over samples. */
        public synchronized void frame(double sumSquares, int samples) {
            long start = posMs;
            posMs += FRAME_MS;
            if (Math.sqrt(sumSquares / samples) >= SOUND_RMS) {
                if (current == null) {
                    current = new Stretch(++count, start, start - lastSoundEndMs);
                    listener.onBegin(current);
                }
                current.soundMs += FRAME_MS;
                current.sumSquares += sumSquares;
                current.samples += samples;
                lastSoundEndMs = posMs;
                if (!current.interimSent && current.soundMs >= 300) {
                    current.interimSent = true;
                    listener.onInterim(current);
                }
            } else if (current != null && posMs - lastSoundEndMs >= gapMs) {
                end();
            }
        }

        private void end() {
            Stretch s = current;
            current = null;
            s.endMs = lastSoundEndMs;
            if (s.soundMs < 100) {
                count--;
                return;
            }
            heardAny = true;
            s.heard = takesWords ? SpeechInput.take() : null;
            listener.onEnd(s);
        }

        /** Ends the stretch now sounding (the stream stops). */
        public synchronized void flush() {
            if (current != null) end();
        }

        /** Whether a stretch has ended. */
        public synchronized boolean heardAny() {
            return heardAny;
        }

        /** Silence since the last sound (ms); 0 while a stretch sounds. */
        public synchronized long silenceMs() {
            return current != null ? 0 : posMs - lastSoundEndMs;
        }

        public synchronized long positionMs() {
            return posMs;
        }
    }
}
