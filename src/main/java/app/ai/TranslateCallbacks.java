/*
 * Receives the machine-translation reply for one TranslateModel request and turns it into a
 * TranslateData with the tag, both languages and both texts. On success the data goes first to the
 * model's success listener, then to the request's own callback if there is one, and only after
 * that is the model's busy flag cleared. On error, busy is cleared before an ErrorMsg with the
 * error code is sent to the model's error listener.
 */
package app.ai;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;

import app.audio.FeatureLogger;

public final class TranslateCallbacks implements ITSCallbacks {
    public final String srcLang;
    public final String outLang;
    public final ResultCallback3 callback;
    public final TranslateModel owner;

    public TranslateCallbacks(TranslateModel translateModel, String srcLang, String outLang, ResultCallback3 callback) {
        this.owner = translateModel;
        this.srcLang = srcLang;
        this.outLang = outLang;
        this.callback = callback;
    }

    @Override // com.iflytek.sparkchain.core.its.ITSCallbacks
    public final void onResult(ITS.ITSResult result, Object obj) {
        String src = result.getTransResult().getSrc();
        String dst = result.getTransResult().getDst();
        String str = "sid:" + result.getSid() + "\nsrc:" + src + "\ndst:" + dst + "\nstatus:" + result.getStatus() + "\n";
        FeatureLogger.logDebug("MTModelImplIf", "Translation result " + str);
        if (!com.google.android.material.textfield.e_2.L(dst)) {
            dst = dst.replace("习近平", "习");
        }

        TranslateData translateData = new TranslateData();
        // The SDK tag object must be a String; it becomes the data's tag.
        translateData.setTag((String) obj);
        translateData.setSrcLang(this.srcLang);
        translateData.setOutLang(this.outLang);
        translateData.setSrcText(src);
        translateData.setOutText(dst);
        TranslateModel translateModel = this.owner;
        translateModel.notifySuccess(translateData);
        ResultCallback3 callback = this.callback;
        if (callback != null) {
            callback.onResult(translateData);
        }
        // busy stays set while both the success listener and the request callback run.
        translateModel.busy = false;
    }

    @Override // com.iflytek.sparkchain.core.its.ITSCallbacks
    public final void onError(ITS.ITSError error, Object obj) {
        FeatureLogger.logError("MTModelImplIf", "error sid:" + error.getSid());
        FeatureLogger.logError("MTModelImplIf", "error code:" + error.getCode());
        FeatureLogger.logError("MTModelImplIf", "error tag:" + ((String)obj));
        this.owner.busy = false;
        this.owner.notifyError(new ErrorMsg("MTModelImplIf", 0, "error code:" + error.getCode()));
    }
}
