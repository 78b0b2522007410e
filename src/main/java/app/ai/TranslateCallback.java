/*
 * Receives a translation result for one RTASRData made by FreeTalkAsrCallback and notifies the
 * model again with the translation filled in. Mode 0 is used for the speaker-A direction and mode
 * 1 for speaker B, but both branches apply the same updates.
 */
package app.ai;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;

public final class TranslateCallback implements ResultCallback3 {
    public final int mode;
    public final FreeTalkAsrCallback owner;
    public final RTASRData data;

    public TranslateCallback(FreeTalkAsrCallback freeTalkAsrCallback, RTASRData rtasrData, int i) {
        this.mode = i;
        this.owner = freeTalkAsrCallback;
        this.data = rtasrData;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        RTASRData rtasrData = this.data;
        FreeTalkAsrCallback freeTalkAsrCallback = this.owner;
        switch (i) {
            case 0:
                TranslateData translateData = (TranslateData) obj;
                freeTalkAsrCallback.getClass();
                // Data state 0 and translation state 2 go with the translated text, the same
                // values AstCallbacks sets when a translation arrives; the object already notified
                // is updated and sent again.
                rtasrData.setDataState(0);
                rtasrData.setTranState(2);
                rtasrData.setTransData(translateData.getOutText());
                freeTalkAsrCallback.model.notifyResult(rtasrData);
                return;
            default:
                TranslateData translateData2 = (TranslateData) obj;
                freeTalkAsrCallback.getClass();
                rtasrData.setDataState(0);
                rtasrData.setTranState(2);
                rtasrData.setTransData(translateData2.getOutText());
                freeTalkAsrCallback.model.notifyResult(rtasrData);
                return;
        }
    }
}
