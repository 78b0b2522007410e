package events;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.filebrowse.interfaces.lrc.LrcReadObserver;

/**
 * A lyrics-reading event handed to each registered observer; kind 2 is "reading failed" with
 * value as the reason code.
 */
public final class LrcFailedEvent implements CbBasicHelper.ICallbackHandler {
    public final int value;
    public final int kind;

    public LrcFailedEvent(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onCallback(Object observer) {
        ((LrcReadObserver) observer).onLrcReadFailed(this.value);
    }
}
