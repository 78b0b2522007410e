package player;

/** A message for a player component: target, type and payload, and whether it was delivered. */
public final class PlayerMessage {
    public final com.google.android.exoplayer2.PlayerMessage.Target target;
    public final int type;
    public final Object payload;
    private boolean processed;
    private boolean delivered;

    public PlayerMessage(com.google.android.exoplayer2.PlayerMessage.Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        this.delivered |= isDelivered;
        this.processed = true;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }
}
