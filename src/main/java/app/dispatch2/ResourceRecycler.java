package app.dispatch2;

import java.util.ArrayDeque;

/**
 * A recycling key of the image cache; released keys wait in pool for reuse.
 */
public final class ResourceRecycler {
    public static final ArrayDeque<ResourceRecycler> pool = new ArrayDeque<>();
}
