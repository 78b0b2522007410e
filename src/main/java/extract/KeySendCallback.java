package extract;

/**
 * Hands out track ids for the readers of one stream: "prefix/id" with ids from firstId in steps
 * of increment. nextId must be called before trackId is read.
 */
public final class KeySendCallback {
    public final String prefix;
    public final int firstId;
    public final int increment;
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public KeySendCallback(int programNumber, int firstId, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstId = firstId;
        this.increment = increment;
    }

    public final void nextId() {
        this.trackId = this.trackId == Integer.MIN_VALUE ? this.firstId : this.trackId + this.increment;
        this.formatId = this.prefix + this.trackId;
    }

    public final void checkInitialized() {
        if (this.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("nextId() must be called before trackId is read.");
        }
    }
}
