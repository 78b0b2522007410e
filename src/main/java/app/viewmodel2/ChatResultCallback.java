/*
 * Forwards AIChatViewModel results: kind 0 publishes a List to ttsLive, and any other kind
 * publishes a String to loadingLive.
 */
package app.viewmodel2;

import java.util.List;

import app.ai.ResultListener;

public final class ChatResultCallback implements ResultListener {
    public final int kind;
    public final AIChatViewModel owner;

    public ChatResultCallback(AIChatViewModel aIChatViewModel, int i) {
        this.kind = i;
        this.owner = aIChatViewModel;
    }

    public final void onResult(Object obj) {
        // A value of the wrong type for the kind fails its cast with ClassCastException; null
        // passes through.
        switch (this.kind) {
            case 0:
                this.owner.ttsLive.setOrPostValue((List) obj);
                return;
            default:
                this.owner.loadingLive.setOrPostValue((String) obj);
                return;
        }
    }
}
