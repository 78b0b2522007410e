/*
 * Completes a free-talk message once its translation arrives. The RTASRData that was already sent
 * untranslated gets data state 0, translation state 2 and the translated text, and is sent again
 * through the FreeTalkModel. FreeTalkAsrCallbacks passes kind 0 for speaker A and 1 for speaker B,
 * and both follow the same steps.
 */
package app.ai;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;

public final class TranslateResultCallback implements ResultCallback3 {
    public final int kind;
    public final FreeTalkAsrCallbacks owner;
    public final RTASRData data;

    public TranslateResultCallback(FreeTalkAsrCallbacks owner, RTASRData data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override // app.ai.ResultCallback3
    public final void onResult(Object obj) {
        FreeTalkModel freeTalkModel;
        RTASRData result;
        int i = this.kind;
        RTASRData item = this.data;
        FreeTalkAsrCallbacks freeTalkAsrCallbacks = this.owner;
        switch (i) {
            case 0:
                // obj must be a TranslateData. The item is changed in place, so anything still
                // holding it sees the new fields.
                TranslateData translateData = (TranslateData) obj;
                item.setDataState(0);
                item.setTranState(2);
                item.setTransData(translateData.getOutText());
                freeTalkModel = freeTalkAsrCallbacks.t_owner;
                result = item;
                break;
            default:
                TranslateData translateData2 = (TranslateData) obj;
                item.setDataState(0);
                item.setTranState(2);
                item.setTransData(translateData2.getOutText());
                freeTalkModel = freeTalkAsrCallbacks.t_owner;
                result = item;
                break;
        }
        freeTalkModel.notifyResult(result);
    }
}
