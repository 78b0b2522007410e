/*
 * Feeds SessionViewModel's LiveData from model callbacks: kind 0 publishes a StateInfo to
 * stateLiveData, and any other kind publishes a list to listLiveData.
 */
package app.viewmodel2;

import com.selviro.ai.data.StateInfo;

import java.util.ArrayList;
import java.util.List;

import app.ai.ResultCallback;

public final class ChatListObserver implements ResultCallback {
    public final int kind;
    public final SessionViewModel owner;

    public ChatListObserver(SessionViewModel sessionViewModel, int i) {
        this.kind = i;
        this.owner = sessionViewModel;
    }

    @Override // app.ai.ResultCallback
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.stateLiveData.setOrPostValue((StateInfo) obj);
                return;
            default:
                // Shallow copy: later edits to the caller's list don't change the published one,
                // but the items themselves are shared.
                this.owner.listLiveData.setOrPostValue(new ArrayList((List) obj));
                return;
        }
    }
}
