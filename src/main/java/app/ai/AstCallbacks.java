/*
 * Receives results and errors from one AST session and feeds them into the RtasrAstModel that
 * started it. Recognition results become RTASRData passed to notifyResult, and a final one is kept
 * as model.lastData so a later translation result can be filled into it and notified again.
 * Cantonese pairings other than with Mandarin get a separate translation request through
 * model.state. Synthesized audio is written to the model's PcmPlayer in buffer-sized chunks, and
 * errors or an end flag clear model.recording.
 */
package app.ai;

import com.google.android.material.textfield.e_2;
import com.iflytek.sparkchain.core.ast.AST;
import com.iflytek.sparkchain.core.ast.ASTCallbacks;
import com.jieli.bluetooth.tool.callback.ObjectCallbackEvent;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.RTASRData;

import audio.PcmPlayer;
import app.audio.FeatureLogger;

import java.util.UUID;

public final class AstCallbacks implements ASTCallbacks {
    /**
     * Session id and language pair are fixed per callback instance, set when the session is
     * started.
     */
    final public RtasrAstModel model;
    final public String sessionId;
    final public String language;
    final public String tranLanguage;

    public AstCallbacks(RtasrAstModel rtasrAstModel, String sessionId1, String language1, String tranLanguage1) {
        model = rtasrAstModel;
        sessionId = sessionId1;
        language = language1;
        tranLanguage = tranLanguage1;
    }

    @Override
    public final void onError(AST.ASTError errCode, Object errTag) {
        String errCodeString = errCode.getCode();
        String errDescription = errCode.getDesc();
        String errTagAst = (String) errTag;
        FeatureLogger.logDebug("RTASRModelImplAST", "errorcode: " + errCodeString);
        FeatureLogger.logDebug("RTASRModelImplAST", "errordesc: " + errDescription);
        FeatureLogger.logDebug("RTASRModelImplAST", "errortag: " + errTagAst);

        // Recording is marked stopped before the code is examined, so even a suppressed error ends
        // the recording state.
        model.recording = false;
        int errCodeInt = 0;
        try {
            // A code that is not a number is logged and reported as 0.
            errCodeInt = Integer.parseInt(errCodeString);
        } catch (NumberFormatException e) {
            FeatureLogger.logError("RTASRModelImplAST", "errorcode: " + errCodeString);
        }
        // Error code 37010 returns here, so it never reaches recordListener.
        if (errCodeInt == 37010) {
            return;
        }
        ErrorMsg errMsg = new ErrorMsg("RTASRModelImplAST", errCodeInt, errDescription);
        StatusCallback statusCallback = model.recordListener;
        if (statusCallback == null) return;
        statusCallback.onStatus(errMsg);
    }

    @Override
    public final void onResult(AST.ASTResult astResult, Object userTag) {
        String resType = astResult.getResType();
        String sid = this.sessionId;
        FeatureLogger.logDebug("RTASRModelImplAST", "-----------------------------------");
        FeatureLogger.logDebug("RTASRModelImplAST", "resType: " + resType);
        FeatureLogger.logDebug("RTASRModelImplAST","isEnd: " + astResult.getIsEnd());
        FeatureLogger.logDebug("RTASRModelImplAST", "sid: " + sid);
        FeatureLogger.logDebug("RTASRModelImplAST", "tag: " + userTag);
        if ("asr".equals(resType)) {
            RtasrAstModel rtasrAstModel = model;
            String astUserTag = (String) userTag;
            String myLanguage = this.language;
            String otherLanguage = this.tranLanguage;
            rtasrAstModel.getClass();
            int status = astResult.getStatus();
            String data = astResult.getData();
            FeatureLogger.logDebug("RTASRModelImplAST", "asr status: " + status);
            FeatureLogger.logDebug("RTASRModelImplAST", "asr data: " + data);

            // The ASR status becomes the data state; translation state starts at 0 and the
            // translated text empty.
            RTASRData rtasrData = new RTASRData(astUserTag, sid, status, myLanguage, data, 0, otherLanguage, "");
            // Only a status-2 result gets a random pid and becomes lastData, the entry the next
            // "trans" result completes; partial results are notified but not kept.
            if (status == 2) {
                rtasrData.setPid(UUID.randomUUID().toString());
                rtasrAstModel.lastData = rtasrData;
            }
            // The listener gets the untranslated text before any translation request is made.
            rtasrAstModel.notifyResult(rtasrData);

            // Cantonese paired with anything but Mandarin is translated separately once the sentence is final
            if (!(("cn".equals(myLanguage) && "cn_cantonese".equals(otherLanguage))
                || ("cn".equals(otherLanguage) && "cn_cantonese".equals(myLanguage))
                || (!"cn_cantonese".equals(myLanguage) && !"cn_cantonese".equals(otherLanguage)))
                    && rtasrData.getDataState() == 2) {
                // The translation request goes out only when e_2.L is false for the e_2.stripLeadingPunctuation form of
                // the text.
                String intermediateAsr = e_2.stripLeadingPunctuation(rtasrData.getData());
                if (!e_2.L(intermediateAsr)) {
                    // The same rtasrData goes into the ObjectCallbackEvent with the model.
                    // Examples of the check above: cn_cantonese with en passes, while cn_cantonese
                    // with cn, or en with ja, does not.
                    rtasrAstModel.state.translate(sid, myLanguage, otherLanguage, intermediateAsr, new ObjectCallbackEvent(rtasrAstModel, 4, rtasrData));
                }
            }
        } else if ("trans".equals(resType)) {
            RtasrAstModel rtasrAstModel1 = model;
            rtasrAstModel1.getClass();

            AST.ASTTransResult transResult = astResult.getTransResult();
            if (transResult != null) {
                String transSrc = transResult.getSrc();
                String transDst = transResult.getDst();
                String transFrom = transResult.getFrom();
                String transTo = transResult.getTo();
                int transType = transResult.getType();
                boolean transIsEnd = transResult.isEnd();
                FeatureLogger.logDebug("RTASRModelImplAST", "trans src: " + transSrc);
                FeatureLogger.logDebug("RTASRModelImplAST", "trans dst: " + transDst);
                FeatureLogger.logDebug("RTASRModelImplAST", "trans from: " + transFrom);
                FeatureLogger.logDebug("RTASRModelImplAST", "trans to: " + transTo);
                FeatureLogger.logDebug("RTASRModelImplAST", "trans type: " + transType);
                FeatureLogger.logDebug("RTASRModelImplAST", "trans end: " + transIsEnd);

                // The translation goes into lastData, the latest final recognition result; if none
                // has arrived yet it is dropped. The object already given to notifyResult is
                // changed to data state 0 and translation state 2 and notified again.
                RTASRData rtasrData = rtasrAstModel1.lastData;
                if (rtasrData != null) {
                    rtasrData.setDataState(0);
                    rtasrAstModel1.lastData.setTranState(2);
                    rtasrAstModel1.lastData.setTransData(transDst);
                    rtasrAstModel1.notifyResult(rtasrAstModel1.lastData);
                }
            }
        } else if ("tts".equals(resType)) {
            RtasrAstModel rtasrAstModel2 = model;
            rtasrAstModel2.getClass();
            AST.ASTTtsResult ttsResult = astResult.getTtsResult();
            if (ttsResult != null) {
                int status = ttsResult.getStatus();
                byte[] audio = ttsResult.getAudio();
                int len = ttsResult.getLen();
                FeatureLogger.logDebug("RTASRModelImplAST", "tts status: " + status);
                FeatureLogger.logDebug("RTASRModelImplAST", "tts audio len: " + len);
                // Audio is written only while model.ready is set and is otherwise discarded,
                // though status 3 is still logged.
                if (rtasrAstModel2.ready) {
                    // Feed the audio to the player in chunks of at most its buffer size
                    int length = audio.length;
                    PcmPlayer audioFocus = rtasrAstModel2.audioFocus;
                    // Example: 5000 bytes with bufferSize 2048 gives chunkSize 2048 and 3 chunks,
                    // written at offsets 0, 2048 and 4096 with lengths 2048, 2048 and 904. An
                    // empty array gives chunkSize 0 and no writes. The array length is used, not
                    // getLen.
                    int chunkSize = Math.min(audioFocus.bufferSize, length);
                    int chunkCount;
                    if (chunkSize == 0) {
                        chunkCount = 0;
                    } else if (length % chunkSize == 0) {
                        chunkCount = length / chunkSize;
                    } else {
                        chunkCount = length / chunkSize + 1;
                    }
                    int lastIndex = chunkCount - 1;
                    // The last chunk takes what is left after the full chunks, which equals
                    // chunkSize when the length divides evenly.
                    int lastLength = length - chunkSize * lastIndex;

                    for (int index = 0; index < chunkCount; ++index) {
                        if (index == lastIndex) {
                            audioFocus.write(index * chunkSize, lastLength, audio);
                        } else {
                            audioFocus.write(index * chunkSize, chunkSize, audio);
                        }
                    }
                }
                if (status == 3) {
                    FeatureLogger.logDebug("RTASRModelImplAST", "TTS synthesis completed");
                }
            }
        }
        // Checked for every result type, so an end flag on an asr, trans or tts result alike
        // clears recording.
        if (astResult.getIsEnd() == 1) {
            model.recording = false;
        }
    }
}
