/*
 * One periodic poll step that reads the recognizer's orderId at run time, so each run polls the
 * latest order id that was recorded.
 */
package app.ai;

public final class RaasrFetchTask implements Runnable {
    public final RaasrListener listener;

    public RaasrFetchTask(RaasrListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        RaasrListener raasrListener = this.listener;
        LongAudioRecognizer.pollResult(raasrListener.recognizer, raasrListener.recognizer.orderId);
    }
}
