package app.device;

import app.music.EventListener;

/**
 * Pairs an int index with a payload; both fields are final and set only here.
 */
public final class TaggedValue implements EventListener {
    public final int index;
    public final Object payload;

    public TaggedValue(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }
}
