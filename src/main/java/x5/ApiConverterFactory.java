package x5;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.filebrowse.interfaces.lrc.LrcReadObserver;
import com.selviro.lib.util.LogUtil;

import app.config.ResultCallback;

/**
 * Merged helper; kind picks its use. 20-24: the HTTP log sink of one API client (log). 25 and 27:
 * the result of deleting a call-translation or recording summary record (onResult). 18: the
 * "lyrics reading started" event handed to each lyrics observer (onCallback).
 */
@SuppressWarnings("rawtypes")
public final class ApiConverterFactory implements ResultCallback, CbBasicHelper.ICallbackHandler {
    public final int kind;

    public ApiConverterFactory(int kind) {
        this.kind = kind;
    }

    /** Kinds 20-24: one line of the HTTP log of this client. */
    public void log(String message) {
        String tag;
        switch (kind) {
            case 20:
                tag = "AzureOpenAiApi";
                break;
            case 21:
                tag = "LicenseApi";
                break;
            case 22:
                tag = "IflyApi";
                break;
            case 24:
                tag = "LogUpload";
                break;
            default:
                tag = "LogApiService";
                break;
        }
        LogUtil.debug(tag, message);
    }

    /** Kinds 25 and 27: the record delete finished with this result. */
    @Override
    public void onResult(Object result) {
        LogUtil.info(kind == 25 ? "CallTransSummaryActivity" : "RecordSummaryActivity", "delete record result = " + result);
    }

    /** Kind 18: tells one lyrics observer that reading started. */
    @Override
    public void onCallback(Object observer) {
        ((LrcReadObserver) observer).onLrcReadStart();
    }
}
