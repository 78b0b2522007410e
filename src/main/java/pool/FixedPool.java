package pool;

/** A pool of at most maxSize reusable objects; kind 1 is safe to share between threads. */
public final class FixedPool {
    public final int kind;
    private final Object[] items;
    private int count;

    public FixedPool(int maxSize, int kind) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxSize];
        this.kind = kind;
    }

    /** A pooled object, or null when the pool is empty. */
    public Object acquire() {
        if (kind == 1) {
            synchronized (this) {
                return take();
            }
        }
        return take();
    }

    /** Returns an object to the pool; false when the pool is full. */
    public boolean release(Object item) {
        if (kind == 1) {
            synchronized (this) {
                return put(item);
            }
        }
        return put(item);
    }

    private Object take() {
        if (count == 0) {
            return null;
        }
        Object item = items[--count];
        items[count] = null;
        return item;
    }

    private boolean put(Object item) {
        for (int i = 0; i < count; i++) {
            if (items[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (count == items.length) {
            return false;
        }
        items[count++] = item;
        return true;
    }
}
