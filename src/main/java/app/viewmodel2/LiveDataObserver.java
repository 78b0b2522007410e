/*
 * Adapts four callback interfaces onto one LiveData: kind 0 publishes every value as a Boolean and
 * any other kind as an ErrorMsg, whichever interface delivers it.
 */
package app.viewmodel2;

import com.selviro.ai.data.ErrorMsg;

import app.ai.ErrorCallback;
import app.ai.ResultCallback;
import app.ai.ResultCallback3;
import app.ai.StatusCallback;

public final class LiveDataObserver implements ResultCallback, StatusCallback, ErrorCallback, ResultCallback3 {
    public final int kind;
    public final androidx.lifecycle.c0_2 liveData;

    public LiveDataObserver(androidx.lifecycle.c0_2 liveData, int i) {
        this.kind = i;
        this.liveData = liveData;
    }

    @Override // app.ai.ResultCallback
    public final void onResult(Object obj) {
        // A value of the other type fails its cast with ClassCastException; null passes through to
        // setOrPostValue.
        switch (this.kind) {
            case 0:
                this.liveData.setOrPostValue((Boolean) obj);
                return;
            default:
                this.liveData.setOrPostValue((ErrorMsg) obj);
                return;
        }
    }

    /** Status and error values are published the same way as results. */
    @Override // app.ai.StatusCallback
    public final void onStatus(Object status) {
        onResult(status);
    }

    @Override // app.ai.ErrorCallback
    public final void onError(Object error) {
        onResult(error);
    }
}
