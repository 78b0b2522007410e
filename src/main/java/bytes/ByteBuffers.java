package bytes;

import java.nio.ByteBuffer;

/** Byte buffer helpers of the image decoding code. */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    /** Rewinds the buffer to its start so it can be read again; null stays null. */
    public static ByteBuffer prepare(ByteBuffer buffer) {
        if (buffer != null) {
            buffer.position(0);
        }
        return buffer;
    }
}
