/*
 * Routes speech-recognition results into ChatVoiceViewModel's LiveData: kind 0 publishes a List to
 * listLiveData, and any other kind publishes an ASRData to asrLiveData.
 */
package app.viewmodel2;

import com.selviro.ai.data.ASRData;

import java.util.List;

import app.ai.ObjectCallback;

public final class AsrCallback implements ObjectCallback {
    public final int kind;
    public final ChatVoiceViewModel owner;

    public AsrCallback(ChatVoiceViewModel chatVoiceViewModel, int i) {
        this.kind = i;
        this.owner = chatVoiceViewModel;
    }

    @Override // app.ai.ObjectCallback
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                // The list is handed on as is, not copied, so later changes by its producer show
                // in the published value.
                this.owner.listLiveData.setOrPostValue((List) obj);
                return;
            default:
                this.owner.asrLiveData.setOrPostValue((ASRData) obj);
                return;
        }
    }
}
