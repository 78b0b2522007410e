package futures;

import java.util.concurrent.ExecutionException;

import future.FutureBridge;

/** Runs once a future is done and tells the callback its value or its failure. */
public final class DelegatingListener implements Runnable {
    public final FutureBridge future;
    public final DecodeSource callback;

    public DelegatingListener(FutureBridge future, DecodeSource callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = this.future.get();
        } catch (ExecutionException e) {
            this.callback.onFailure(e.getCause());
            return;
        } catch (Exception e) {
            this.callback.onFailure(e);
            return;
        }
        this.callback.onSuccess(value);
    }
}
