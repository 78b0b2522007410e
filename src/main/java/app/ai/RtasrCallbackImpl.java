/*
 * Receives results from a real-time RTASR session on behalf of an RtAsrModelImpl, with the source
 * and target languages and a user id fixed per session. onResult turns each result into an
 * RTASRData, links a translation to its recognized segment through a shared pid, and passes it to
 * owner.notifyData. For pairs that involve Cantonese, other than Mandarin to Cantonese and back,
 * final recognized text is also sent to owner.translator. onError only logs and clears the owner's
 * running flag.
 */
package app.ai;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.RTASRData;

import app.audio.FeatureLogger;

import java.util.UUID;

public final class RtasrCallbackImpl implements RTASRCallbacks {
    public final RtAsrModelImpl owner;
    public final String srcLang;
    public final String dstLang;
    public final String uid;

    public RtasrCallbackImpl(final RtAsrModelImpl owner, final String srcLang, final String dstLang, final String uid) {
        this.owner = owner;
        this.srcLang = srcLang;
        this.dstLang = dstLang;
        this.uid = uid;
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(final RTASR.RtAsrError rtAsrError, final Object o) {
        FeatureLogger.logDebug("RTASRModelImplIf", "errorcode:" + rtAsrError.getCode());
        FeatureLogger.logDebug("RTASRModelImplIf", "errortag:" + (String)o);
        // Clearing running lets the owner start again after an engine error; the tag o must be a
        // String or null, or the cast throws.
        this.owner.running = false;
    }

    @Override
    public void onResult(final RTASR.RtAsrResult rtAsrResult, final Object o) {
        String sid = rtAsrResult.getSid();
        FeatureLogger.logDebug("RTASRModelImplIf", "-----------------------------------");
        FeatureLogger.logDebug("RTASRModelImplIf", "data:" + rtAsrResult.getData());
        FeatureLogger.logDebug("RTASRModelImplIf", "RawResult:" + rtAsrResult.getRawResult());
        FeatureLogger.logDebug("RTASRModelImplIf", "data status:" + rtAsrResult.getStatus());
        FeatureLogger.logDebug("RTASRModelImplIf", "src:" + rtAsrResult.getTransResult().getSrc());
        FeatureLogger.logDebug("RTASRModelImplIf", "dst:" + rtAsrResult.getTransResult().getDst());
        FeatureLogger.logDebug("RTASRModelImplIf", "transstatus:" + rtAsrResult.getTransResult().getStatus());
        FeatureLogger.logDebug("RTASRModelImplIf", "sid:" + sid);
        FeatureLogger.logDebug("RTASRModelImplIf", "tag:" + o);
        FeatureLogger.logDebug("RTASRModelImplIf", "-----------------------------------");
        int status = rtAsrResult.getStatus();
        int transStatus = rtAsrResult.getTransResult().getStatus();
        String text = rtAsrResult.getData();
        String dst = rtAsrResult.getTransResult().getDst();
        // The tag passed with the result becomes the first field, tying the data to the call that
        // produced it.
        RTASRData data = new RTASRData((String)o, sid, status, this.srcLang, text, transStatus, this.dstLang, dst);
        RtAsrModelImpl owner = this.owner;
        // A status of 2 opens a new segment: it gets a random pid and becomes owner.lastData.
        if (status == 2) {
            data.setPid(UUID.randomUUID().toString());
            owner.lastData = data;
        }

        // A translation with status 2 takes the pid of the last segment: a segment given pid P and
        // its later translation both carry P. Without a previous segment the pid is left as built.
        if (transStatus == 2 && owner.lastData != null) {
            data.setPid(owner.lastData.getPid());
        }

        owner.notifyData(data);
        // Between cn and cn_cantonese in either direction the result is only passed on, with no
        // extra translation.
        if ("cn".equals(this.srcLang) && "cn_cantonese".equals(this.dstLang) || "cn".equals(this.dstLang) && "cn_cantonese".equals(this.srcLang)) {
            return;
        }

        if ("cn_cantonese".equals(this.srcLang) || "cn_cantonese".equals(this.dstLang)) {
            String converted;
            // Only a result with data state 2 is translated; its text goes through the e_2 helpers
            // first, and the method returns early when the L check is true.
            if (data.getDataState() == 2) {
                converted = data.getData();
                converted = com.google.android.material.textfield.e_2.stripLeadingPunctuation(converted);
                if (com.google.android.material.textfield.e_2.L(converted)) {
                    return;
                }

                // The data object travels with the callback event so the translation can be tied
                // back to this result.
                owner.translator.translateByLanguage(this.uid, this.srcLang, this.dstLang, converted, new com.jieli.bluetooth.tool.callback.ObjectCallbackEvent(this, 5, data));
            }
        }
    }
}
