package processing;

import future.FutureBridge;

/** The link to a surface that is provided later, through its future. */
public final class ResultLink {
    private final FutureBridge future;

    public ResultLink(FutureBridge future) {
        this.future = future;
    }

    public FutureBridge getFuture() {
        return future;
    }
}
