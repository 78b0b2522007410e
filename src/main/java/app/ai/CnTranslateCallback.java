/*
 * Receives the results of the second, Chinese-to-target leg of TranslateModel's pivot translation.
 * On error it logs, clears the model's busy flag and sends an ErrorMsg to the model's error
 * listener. On a result it logs the engine output, clears busy and shortens one fixed phrase in
 * the output. Only when the output is not empty does it build a TranslateData and pass it first to
 * the per-request callback and then to the model's success listener.
 */
package app.ai;

import com.google.android.material.textfield.TextUtil;
import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;

import app.audio.FeatureLogger;

public final class CnTranslateCallback implements ITSCallbacks {
    public final TranslateModel outerModel;
    public final String srcLang;
    public final String outLang;
    public final ResultCallback3 callback;

    /**
     * TranslateModel builds a new instance for each pivot request, so these four values belong to
     * that request.
     */
    public CnTranslateCallback(TranslateModel outerModel, String srcLang, String outLang, ResultCallback3 callback) {
        this.outerModel = outerModel;
        this.srcLang = srcLang;
        this.outLang = outLang;
        this.callback = callback;
    }

    @Override
    public final void onError(ITS.ITSError error, Object obj) {
        // On error, busy is cleared and the error reaches the model's listeners; the per-call
        // callback is not invoked.
        FeatureLogger.logError("MTModelImplIf", "error sid:" + error.getSid());
        FeatureLogger.logError("MTModelImplIf", "error code:" + error.getCode());
        FeatureLogger.logError("MTModelImplIf", "error tag:" + ((String) obj));
        this.outerModel.busy = false;
        this.outerModel.notifyError(new ErrorMsg("MTModelImplIf", 0, "error code:" + error.getCode()));
    }

    @Override
    public final void onResult(ITS.ITSResult iTSResult, Object obj) {
        String dst = iTSResult.getTransResult().getDst();
        StringBuilder sb = new StringBuilder("sid:");
        sb.append(iTSResult.getSid());
        sb.append("\nsrc:");
        String src = iTSResult.getTransResult().getSrc();
        sb.append(src);
        sb.append("\ndst:");
        sb.append(dst);
        sb.append("\nstatus:");
        sb.append(iTSResult.getStatus());
        sb.append("\n");
        FeatureLogger.logDebug("MTModelImplIf", "Translation result " + sb.toString());
        TranslateModel model = this.outerModel;
        model.busy = false;
        if (!TextUtil.isEmpty(dst)) {
            dst = dst.replace("习近平", "习");
        }
        if (!TextUtil.isEmpty(dst)) {
            TranslateData data = new TranslateData();
            // obj is cast to String, so the tag given to arun must be a String; TranslateModel
            // passes the request sid.
            data.setTag((String) obj);
            data.setSrcLang(this.srcLang);
            data.setOutLang(this.outLang);
            // srcText comes from this engine's result, which is the input of the Chinese-to-target
            // leg, while srcLang and outLang describe the whole request.
            data.setSrcText(src);
            data.setOutText(dst);
            ResultCallback3 cb = this.callback;
            if (cb != null) {
                cb.onResult(data);
            }
            model.notifySuccess(data);
        }
    }
}
