/*
 * Handles results from a TranslateModel's ITS engine. Each result is logged, and unless its
 * translated text passes the e_2.L check, that text is run again through the same engine with
 * arun. The model's busy flag is cleared when that check stops the chain, when arun returns
 * nonzero, or on an engine error; the last two cases also call the model's notifyError.
 */
package app.ai;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.selviro.ai.data.ErrorMsg;

import app.audio.FeatureLogger;
import app.core.DebugLog;
import util.StringUtil2;

public final class TranslationCallbacks implements ITSCallbacks {
    private static final String TAG = "MTModelImplIf";

    /**
     * Both are fixed at construction; its is the engine that each translated text is fed back
     * into.
     */
    public final TranslateModel model;
    public final ITS its;

    public TranslationCallbacks(TranslateModel model, ITS its) {
        this.model = model;
        this.its = its;
    }

    @Override
    public final void onResult(ITS.ITSResult result, Object usrContext) {
        String dst = result.getTransResult().getDst();
        String sb = "sid:" + result.getSid() +
                "\nsrc:" + result.getTransResult().getSrc() +
                "\ndst:" + dst +
                "\nstatus:" + result.getStatus() +
                "\n";
        FeatureLogger.logDebug(TAG, "Translation result " + sb);
        if (com.google.android.material.textfield.e_2.L(dst)) {
            model.busy = false;
            return;
        }
        TranslateModel translateModel = model;
        // A zero return leaves busy unchanged here. Any nonzero value clears busy and is reported
        // as 'run error2:' with the code.
        int arun = its.arun(dst, TAG);
        DebugLog.info("its.arun ret2:", arun, TAG);
        if (arun != 0) {
            translateModel.busy = false;
            translateModel.notifyError(new ErrorMsg(TAG, 0, StringUtil2.format("run error2:", arun)));
        }
    }

    @Override
    public final void onError(ITS.ITSError error, Object usrContext) {
        FeatureLogger.logError(TAG, "error sid:" + error.getSid());
        FeatureLogger.logError(TAG, "error code:" + error.getCode());
        FeatureLogger.logError(TAG, "error tag:" + ((String) usrContext));
        // On error, busy is cleared and, as for a failed run in onResult, the error reaches the
        // model's listeners.
        this.model.busy = false;
        this.model.notifyError(new ErrorMsg(TAG, 0, "error code:" + error.getCode()));
    }
}
