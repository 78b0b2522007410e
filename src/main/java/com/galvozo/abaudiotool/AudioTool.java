package com.galvozo.abaudiotool;

import com.valdator.audio.AudioEncoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Codec sessions of the call audio path by handle (0 is the default session). Destroying a
 * session releases its native codec; an unknown handle is ignored.
 */
public class AudioTool {
    private static final Map<Long, AudioEncoder> encoders = new ConcurrentHashMap<>();
    private static final Map<Long, AutoCloseable> decoders = new ConcurrentHashMap<>();

    public static void destroyEncoder(long handle) {
        AudioEncoder encoder = encoders.remove(handle);
        if (encoder != null) encoder.finish();
    }

    public static void destroyDecoder(long handle) {
        AutoCloseable decoder = decoders.remove(handle);
        if (decoder == null) return;
        try {
            decoder.close();
        } catch (Exception ignored) {
            // already released
        }
    }
}
