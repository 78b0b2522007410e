/*
 * One Runnable class carries out several unrelated background jobs, chosen by mode and fed by the
 * untyped owner, arg1 and arg2 fields, which run casts back to concrete types. Modes 0 to 2 start
 * speech services for a FreeTalkModel, a LongAudioRecognizer or a RaasrTranscriber. Mode 3 writes
 * a download to a file, mode 4 delivers an HTTP response or a cancellation, and any other mode
 * delivers a failure. The constructor used must fill the fields with the types the chosen mode
 * expects, or run fails with a ClassCastException.
 */
package app.ai;

import android.net.Uri;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AudioAttributes;
import com.iflytek.sparkchain.core.raasr.RAASR;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.lib.util.DownloadUtil;

import app.viewmodel.MultiResultCallback;
import telemetry.TaggedCallback;
import app.core.DebugLog;
import app.work.ToastHelper;
import app.network.ApiCallback;
import app.network.ApiResponse;
import http.CallbackExecutorHolder;
import app.constants.Constants;
import app.lang.LangNameHelper;
import app.config.SettingsHolder;
import app.storage.CursorQueryUtil;
import util.StringUtil2;
import app.audio.AudioRecorder;
import app.audio.FeatureLogger;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class BackgroundTask implements Runnable {
    public final int mode;
    /**
     * Their meaning depends on mode: in the speech modes arg1 is a language, and arg2 is a role,
     * an audio Uri, a response or a Throwable.
     */
    public final Object owner, arg1, arg2;

    /**
     * Fixed to mode 3, the download case, which hands these three values to
     * DownloadUtil.writeToFile.
     */
    public BackgroundTask(final String tag, final DownloadUtil.DownloadListener listener, final ApiResponse source) {
        this.mode = 3;
        this.arg1 = tag;
        this.owner = listener;
        this.arg2 = source;
    }

    public BackgroundTask(final Object owner, final Object arg1, final Object arg2, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * For modes 1 and 2 the Uri is stored in arg2 and the language in arg1, matching how run reads
     * them.
     */
    public BackgroundTask(final ChatViewListener owner, final Uri uri, final String language, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.arg2 = uri;
        this.arg1 = language;
    }

    @Override
    public void run() {
        Uri uri;
        switch (mode) {
            case 0:
                // FreeTalkModel sets running to true before queuing this task, so a failed start
                // below has to clear it again.
                final FreeTalkModel owner = (FreeTalkModel) this.owner;
                String language = (String) this.arg1;
                String role = (String) this.arg2;
                owner.getClass();
                // A new ASR engine is built on every start, replacing any earlier one held by the
                // owner.
                owner.asr = new ASR("mq_cbm", "iat", "mandarin");
                FreeTalkAsrCallbacks asrCallbacks = new FreeTalkAsrCallbacks(owner, language, role);
                owner.asr.registerCallbacks(asrCallbacks);
                AudioAttributes audioAttributes = new AudioAttributes();
                // vgap and vadEos are set before start so they apply to this session.
                owner.asr.vgap(1000);
                owner.asr.vadEos(60000);
                int ret2 = owner.asr.start(audioAttributes, "FreeTalkModelImplIf");
                DebugLog.logValue("asr.arun ret:", ret2, "FreeTalkModelImplIf");
                // Recording begins only after the engine has started with code 0, and the
                // recorder's listener and the timer are set up before the recorder starts.
                if (ret2 == 0) {
                    AudioRecorder audioRecorder = owner.audioParams;
                    audioRecorder.listener = new TaggedCallback(19, owner);
                    System.currentTimeMillis();
                    owner.getClass();
                    owner.startTimer();
                    owner.audioParams.start();
                    break;
                } else {
                    // Clearing running lets a later start call go through; the error is then
                    // reported through the owner's error listener.
                    owner.running = false;
                    String errmsg = StringUtil2.concat("run error:", ret2);
                    owner.notifyError(new ErrorMsg("FreeTalkModelImplIf", 0, errmsg));
                    return;
                }
            case 1:
                final LongAudioRecognizer recognizer = (LongAudioRecognizer) this.owner;
                uri = (Uri) this.arg2;
                String language2 = (String) this.arg1;
                recognizer.getClass();
                String tempPath = ToastHelper.context.getFilesDir() + Constants.AUDIO_DIR;
                // The chosen audio is first copied into the app's files directory, because the
                // upload takes a file path.
                File file = CursorQueryUtil.copyToFile(ToastHelper.context, uri, tempPath);
                if (file != null && file.exists()) {
                    String audiopath = file.getAbsolutePath();
                    // The running check comes after the copy, so a second request while a job runs
                    // still copies its file but then does nothing.
                    if (recognizer.running) return;
                    recognizer.running = true;
                    // pollCount restarts at zero for each new job.
                    recognizer.pollCount = 0;
                    int keyid = Key.keyId;
                    String otherkey = Key.getIflyRaasrKey(SettingsHolder.instance.overseas);
                    recognizer.raasr = new RAASR(otherkey);
                    RaasrListener raasrListener = new RaasrListener(recognizer, audiopath);
                    recognizer.raasr.registerCallbacks(raasrListener);
                    recognizer.raasr.language(language2);
                    recognizer.raasr.roleType(0);
                    RAASR otherraasr = recognizer.raasr;
                    // The upload name is made unique per job with the current time in
                    // milliseconds.
                    String nameString = "transfer_" + System.currentTimeMillis();
                    int ret = otherraasr.uploadAsync(audiopath, nameString, "UPLOAD");
                    DebugLog.logValue("raasr.aRun ret:", ret, "RAASRModelImplIf");
                    // A non-zero return means the upload did not start: running is cleared so a
                    // new job can begin, and the listener gets a text message. On 0 the listener's
                    // onStart is called instead.
                    if (ret != 0) {
                        recognizer.running = false;
                        ChatEventListener chatEventListener = recognizer.errorListener;
                        if (chatEventListener != null) {
                            chatEventListener.onText("转写服务启动失败");
                        }
                        String errmsg2 = StringUtil2.concat("run error:", ret);
                        new ErrorMsg("RAASRModelImplIf", 0, errmsg2);
                    } else {
                        ChatEventListener otherlistener = recognizer.errorListener;
                        if (otherlistener != null) {
                            otherlistener.onStart();
                        }
                    }
                } else {
                    // A missing copy only logs; running was not set yet, so nothing needs undoing.
                    FeatureLogger.logError("RAASRModelImplIf", "file is null");
                }
                break;
            case 2:
                final RaasrTranscriber raasrTranscriber = (RaasrTranscriber) this.owner;
                uri = (Uri) this.arg2;
                String language3 = (String) this.arg1;
                raasrTranscriber.getClass();
                String otherpath = ToastHelper.context.getFilesDir() + Constants.AUDIO_DIR;
                File file2 = CursorQueryUtil.copyToFile(ToastHelper.context, uri, otherpath);
                if (file2 == null || !file2.exists()) {
                    FeatureLogger.logError("RAASRModelImplIf", "file is null");
                } else {
                    String audiopath2 = file2.getAbsolutePath();
                    // Same guard as mode 1, using busy and fetchCount on the transcriber.
                    if (raasrTranscriber.busy) return;
                    raasrTranscriber.busy = true;
                    raasrTranscriber.fetchCount = 0;
                    int keyid2 = Key.keyId;
                    String anotherkey = Key.getIflyRaasrKey(SettingsHolder.instance.overseas);
                    raasrTranscriber.raasr = new RAASR(anotherkey);
                    RaasrCallbacks callbacks = new RaasrCallbacks(raasrTranscriber, audiopath2);
                    raasrTranscriber.raasr.registerCallbacks(callbacks);
                    List<LanguageListItem> languageListItems  = LangNameHelper.getLanguages();
                    // This is the channel used when the language is not in the list. The first
                    // entry whose language equals language3 wins and sets segLang to that entry's
                    // raasr channel; language3 must not be null, or equals throws.
                    String segLang = "iflyrec_voice_cn_10m_ed";
                    for (LanguageListItem item : languageListItems) {
                        String lang = item.getLanguage();
                        if (language3.equals(lang)) {
                            segLang = item.getRaasrChannel();
                            break;
                        }
                    }
                    raasrTranscriber.raasr.OstTaskType(segLang);
                    raasrTranscriber.raasr.OstNunum(1);
                    String nameString = "transfer_" + System.currentTimeMillis();
                    String url = "https://openres.xfyun.cn/xfyundoc/2025-02-18/36999aa7-d68d-47ca-b254-8dcf68402eb5/1739867975848/hope.pcm";
                    RAASR raasr = raasrTranscriber.raasr;
                    int ret = raasr.uploadAsync(audiopath2, nameString, "UPLOAD");
                    DebugLog.logValue("raasr.aRun ret:", ret, "RAASRModelImplIf");
                    // Same result handling as mode 1: busy is cleared on failure so another job
                    // may start.
                    if (ret != 0) {
                        raasrTranscriber.busy = false;
                        ChatEventListener listener = raasrTranscriber.errorListener;
                        if (listener != null) {
                            listener.onText("转写服务启动失败");
                        }
                        String errmsg = StringUtil2.concat("run error:", ret);
                        new ErrorMsg("RAASRModelImplIf", 0, errmsg);
                    } else {
                        ChatEventListener otherlistener = raasrTranscriber.errorListener;
                        if (otherlistener != null) {
                            otherlistener.onStart();
                        }
                    }
                }
                break;
            case 3:
                DownloadUtil.writeToFile((String) this.arg1, (DownloadUtil.DownloadListener) this.owner, (ApiResponse) this.arg2);
                break;
            case 4:
                final MultiResultCallback multiResult = (MultiResultCallback) this.owner;
                final ApiCallback callback = (ApiCallback) this.arg1;
                final ApiResponse response = (ApiResponse) this.arg2;
                final CallbackExecutorHolder holder = (CallbackExecutorHolder) multiResult.delegate;
                // A cancelled call is reported as a failure with an IOException "Canceled" instead
                // of delivering the response, so callers get no data for a call they dropped.
                if (holder.executor.isCancelled()) {
                    callback.onFailure(holder, new IOException("Canceled"));
                } else {
                    callback.onResponse(holder, response);
                }
                break;
            default:
                final MultiResultCallback callback2 = (MultiResultCallback) this.owner;
                final ApiCallback callback3 = (ApiCallback) this.arg1;
                final Throwable throwable = (Throwable) this.arg2;
                // Every mode not matched above takes this failure path, so arg2 must hold a
                // Throwable.
                callback3.onFailure((CallbackExecutorHolder) callback2.delegate, throwable);
                break;
        }
    }
}
