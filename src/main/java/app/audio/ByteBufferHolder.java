/*
 * The constructor allocates an n-byte array held only in a local; a negative n throws
 * NegativeArraySizeException.
 */
package app.audio;

public final class ByteBufferHolder {
    public ByteBufferHolder(int n) {
        byte[] buffer = new byte[n];
    }
}
