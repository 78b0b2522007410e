package app.pool;

import java.util.ArrayDeque;

import codec.CodecAdapter;

/** A small pool of reusable objects: release keeps up to MAX_SIZE of them for later acquire calls. */
public final class ObjectPool implements CodecAdapter {
    public static final int MAX_SIZE = 10;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    /** A pooled object, or null when the pool is empty. */
    public synchronized Object acquire() {
        return pool.poll();
    }

    /** Returns instance to the pool; false when the pool is full or already holds it. */
    public synchronized boolean release(Object instance) {
        if (pool.size() >= MAX_SIZE || pool.contains(instance)) {
            return false;
        }
        return pool.offer(instance);
    }
}
