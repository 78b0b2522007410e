package imagepool;

import java.util.ArrayDeque;

/**
 * Byte buffers for the image header parsers and decoders, reused instead of allocated for every
 * image; at most maxBytes are kept.
 */
public final class ParserPool {
    public final int maxBytes;
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();
    private int pooledBytes;

    public ParserPool(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    public ParserPool() {
        this(4 * 1024 * 1024);
    }

    /** A buffer of at least size bytes: a pooled one when one is large enough, else a new one. */
    public synchronized byte[] get(int size) {
        for (byte[] array : this.free) {
            if (array.length >= size) {
                this.free.remove(array);
                this.pooledBytes -= array.length;
                return array;
            }
        }
        return new byte[size];
    }

    /** Gives a buffer back; it is dropped when the pool is full. */
    public synchronized void put(byte[] array) {
        if (array == null || this.pooledBytes + array.length > this.maxBytes) {
            return;
        }
        this.free.addFirst(array);
        this.pooledBytes += array.length;
    }
}
