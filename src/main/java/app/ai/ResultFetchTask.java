package app.ai;

/**
 * Simple Runnable that triggers a RAASR result fetch for the owner's current order id.
 */
public final class ResultFetchTask implements Runnable {

    public final RaasrCallbacks transcriber;

    public ResultFetchTask(RaasrCallbacks transcriber) {
        this.transcriber = transcriber;
    }

    @Override
    public final void run() {
        // The owner's orderId is read at each run, so a repeated run uses the latest id set by the
        // callbacks.
        RaasrTranscriber resolved = transcriber.owner;
        RaasrTranscriber.fetchResult(resolved, resolved.orderId);
    }
}
