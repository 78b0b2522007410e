/*
 * Receives the results of TranslateModel's direct translation in non-zero modes. Errors are
 * logged, busy is cleared and an ErrorMsg goes to the model's error listener. Each result is
 * logged, and one fixed phrase in a non-empty output is shortened. A TranslateData is built even
 * when the output is empty; it reaches the model's success listener before the per-request
 * callback, and busy is cleared only after both have returned.
 */
package app.ai;

import com.google.android.material.textfield.TextUtil;
import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;

import app.audio.FeatureLogger;

public final class OverseaTranslateCallback implements ITSCallbacks {
    public final TranslateModel outerModel;
    public final String srcLang;
    public final String outLang;
    public final ResultCallback3 callback;

    public OverseaTranslateCallback(TranslateModel outerModel, String srcLang, String outLang, ResultCallback3 callback) {
        this.outerModel = outerModel;
        this.srcLang = srcLang;
        this.outLang = outLang;
        this.callback = callback;
    }

    @Override
    public final void onError(ITS.ITSError error, Object obj) {
        FeatureLogger.logError("MTModelImplIfOversea", "error sid:" + error.getSid());
        FeatureLogger.logError("MTModelImplIfOversea", "error code:" + error.getCode());
        FeatureLogger.logError("MTModelImplIfOversea", "error tag:" + ((String) obj));
        // On error, busy is cleared and the error reaches the model's listeners.
        this.outerModel.busy = false;
        this.outerModel.notifyError(new ErrorMsg("MTModelImplIfOversea", 0, "error code:" + error.getCode()));
    }

    @Override
    public final void onResult(ITS.ITSResult iTSResult, Object obj) {
        String src = iTSResult.getTransResult().getSrc();
        String dst = iTSResult.getTransResult().getDst();
        StringBuilder sb = new StringBuilder("sid:");
        sb.append(iTSResult.getSid());
        sb.append("\nsrc:");
        sb.append(src);
        sb.append("\ndst:");
        sb.append(dst);
        sb.append("\nstatus:");
        sb.append(iTSResult.getStatus());
        sb.append("\n");
        FeatureLogger.logDebug("MTModelImplIfOversea", "Translation result " + sb.toString());
        if (!TextUtil.isEmpty(dst)) {
            dst = dst.replace("习近平", "习");
        }
        TranslateData data = new TranslateData();
        // obj becomes the tag; TranslateModel passes the request sid as arun's second argument.
        data.setTag((String) obj);
        data.setSrcLang(this.srcLang);
        data.setOutLang(this.outLang);
        data.setSrcText(src);
        data.setOutText(dst);
        TranslateModel model = this.outerModel;
        model.notifySuccess(data);
        ResultCallback3 cb = this.callback;
        if (cb != null) {
            cb.onResult(data);
        }
        // Because busy is still true while the listeners run, a translate call made from inside a
        // listener within 10 seconds of the request is refused as a duplicate.
        model.busy = false;
    }
}
