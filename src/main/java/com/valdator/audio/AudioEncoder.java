package com.valdator.audio;

import mapping.FormatMapper;

/**
 * Audio encoder backed by the native codec library
 */
public class AudioEncoder {

    public long handle;

    static {
        System.loadLibrary("audio_codec_jni");
    }

    // Native methods
    private native long nativeCreate(int format, int sampleRate, int channels);
    private native byte[] nativeEncode(long handle, byte[] pcmData, boolean isLast);
    private native void nativeDestroy(long handle);
    private native void nativeFinish(long handle);

    /**
     * Create an audio encoder with the default settings
     */
    public AudioEncoder() {
        // Fixed settings: 16000 Hz sample rate and 1 channel (mono), per nativeCreate's argument order.
        handle = nativeCreate(FormatMapper.toNativeFormat(3), 16000, 1);

        // A zero handle means native creation failed, so a newly built encoder always starts with
        // a nonzero handle.
        if (handle == 0) {
            throw new RuntimeException("Failed to create encoder");
        }
    }

    /**
     * Encode PCM audio data
     *
     * @param pcmData PCM audio data
     * @return Encoded data
     */
    public final byte[] encode(byte[] pcmData) {
        if (handle == 0) {
            throw new IllegalStateException("Encoder destroyed");
        }
        // isLast is always false here. Remaining data is flushed only by finish().
        return nativeEncode(handle, pcmData, false);
    }

    /**
     * Finish encoding and flush remaining data
     */
    public final void finish() {
        // Does nothing once the handle is zero. It flushes but does not release the native
        // encoder.
        if (handle != 0) {
            nativeFinish(handle);
        }
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            if (handle != 0) {
                nativeDestroy(handle);
                // Zeroing the handle stops a second destroy and makes encode() throw afterwards.
                handle = 0;
            }
        } finally {
            super.finalize();
        }
    }
}
