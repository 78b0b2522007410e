/*
 * Runnable that asks the long-audio recognizer held by a RaasrListener to poll the result for its
 * stored orderId.
 */
package app.ai;

public final class ModelStartTask implements Runnable {
    public final RaasrListener holder;

    public ModelStartTask(RaasrListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        LongAudioRecognizer recognizer = holder.recognizer;
        LongAudioRecognizer.pollResult(recognizer, recognizer.orderId);
    }
}
