package app.ai;

/**
 * Play-end listener distinguished by a tag.
 */
public final class TtsEvent implements PlayEndListener {
    /**
     * Read by TaskRunnable when play end is announced.
     */
    public final int tag;
    public TtsEvent(int tag) {
        this.tag = tag;
    }
}
