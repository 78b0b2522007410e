/*
 * Receives real-time recognition and translation results for RtAsrModelImpl and forwards them as
 * RTASRData items. Each result whose status is not 3 becomes the owner's lastData and goes to its
 * data listener. Status 3 instead gives the stored lastData state 3, sends it again and clears
 * running. An item whose data state is 2 is also sent to the owner's translator, unless e_2.L
 * holds for its text after stripLeadingPunctuation. Errors are logged and clear running.
 */
package app.ai;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.RTASRData;

import java.util.UUID;

import app.audio.FeatureLogger;

public final class RtAsrCallbacks implements RTASRCallbacks {
    /**
     * language and tranLanguage are copied into every item. sessionId is used for translation
     * requests instead of each result's sid.
     */
    public final String language;
    public final String sessionId;
    public final String tranLanguage;
    public final RtAsrModelImpl owner;

    public RtAsrCallbacks(RtAsrModelImpl owner, String language, String tranLanguage, String sessionId) {
        this.owner = owner;
        this.language = language;
        this.tranLanguage = tranLanguage;
        this.sessionId = sessionId;
    }

    @Override
    public final void onError(RTASR.RtAsrError error, Object o) {
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "errorcode:" + error.getCode());
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "errortag:" + (String) o);
        this.owner.running = false;
    }

    @Override
    public final void onResult(RTASR.RtAsrResult rtAsrResult, Object o) {
        String sid = rtAsrResult.getSid();
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "-----------------------------------");
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "data:" + rtAsrResult.getData());
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "RawResult:" + rtAsrResult.getRawResult());
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "data status:" + rtAsrResult.getStatus());
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "src:" + rtAsrResult.getTransResult().getSrc());
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "dst:" + rtAsrResult.getTransResult().getDst());
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "transstatus:" + rtAsrResult.getTransResult().getStatus());
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "sid:" + sid);
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "tag:" + o);
        FeatureLogger.logDebug("RTASRModelImplIfOversea", "-----------------------------------");
        int status = rtAsrResult.getStatus();
        int translationStatus = rtAsrResult.getTransResult().getStatus();
        // The tag object becomes the item's first field, so it must be a String or the cast
        // throws.
        RTASRData data = new RTASRData(
                (String) o,
                sid,
                status,
                this.language,
                rtAsrResult.getData(),
                translationStatus,
                this.tranLanguage,
                rtAsrResult.getTransResult().getDst()
        );
        // Status 2 items get a random UUID as pid; no other status sets a pid here.
        if (status == 2) {
            data.setPid(UUID.randomUUID().toString());
        }
        if (status != 3) {
            RtAsrModelImpl rtAsrModelImpl = this.owner;
            rtAsrModelImpl.lastData = data;
            rtAsrModelImpl.notifyData(data);
        } else {
            // lastData must already have been set by an earlier result on this owner. The final
            // status updates and resends that item rather than the new one.
            this.owner.lastData.setDataState(3);
            RtAsrModelImpl rtAsrModelImpl1 = this.owner;
            rtAsrModelImpl1.notifyData(rtAsrModelImpl1.lastData);
            FeatureLogger.logInfo("RTASRModelImplIfOversea", "isEnd");
            this.owner.running = false;
        }
        if (data.getDataState() == 2) {
            String text = com.google.android.material.textfield.e_2.stripLeadingPunctuation(data.getData());
            if (com.google.android.material.textfield.e_2.L(text)) {
                return;
            }
            // The stripped text is translated from language into tranLanguage under the session's
            // id.
            TranslateModel confirmTask = this.owner.translator;
            confirmTask.translateByLanguage(
                    this.sessionId,
                    this.language,
                    this.tranLanguage,
                    text,
                    new com.jieli.bluetooth.tool.callback.ObjectCallbackEvent(this, 6, data)
            );
        }
    }

    @Override
    public final void onBeginOfSpeech() {
    }

    @Override
    public final void onEndOfSpeech() {
    }
}
