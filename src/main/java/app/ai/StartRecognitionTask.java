/*
 * Starts a recognition session for one of two speech models, chosen by mode. Mode 0 builds a fresh
 * AST client for an RtasrAstModel, sets credentials, translation and speech-output parameters, and
 * registers AstCallbacks; any other mode builds an RTASR client for an RtAsrModelImpl and
 * registers RtasrCallbackImpl. When the client's start returns 0, the audio source gets its
 * listener, the start time is stamped, the timer starts and audio capture begins. Any other return
 * clears the running flag and reports an ErrorMsg carrying the code.
 */
package app.ai;

import app.callback.CallbackDispatcher;
import com.google.android.material.textfield.e_2;
import com.iflytek.sparkchain.core.asr.RegionType;
import com.iflytek.sparkchain.core.ast.AST;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import app.config.AppSettings;
import app.config.SettingsHolder;
import app.core.DebugLog;
import util.StringUtil2;
import app.audio.FeatureLogger;

public final class StartRecognitionTask implements Runnable {
    /**
     * mode decides how model is cast: 0 needs an RtasrAstModel and any other value an
     * RtAsrModelImpl, otherwise run throws ClassCastException.
     */
    public final int mode;
    public final SpeechController model;
    public final String sessionId;
    public final String language;
    public final String translationLanguage;
    public final boolean enableTranslation;

    public StartRecognitionTask(SpeechController speechController, String sessionId1, String language1, String translationLanguage1, boolean enableTranslation1, int i) {
        this.mode = i;
        this.model = speechController;
        this.sessionId = sessionId1;
        this.language = language1;
        this.translationLanguage = translationLanguage1;
        this.enableTranslation = enableTranslation1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RtasrAstModel rtasrAstModel = (RtasrAstModel) this.model;
                String sessionId = this.sessionId;
                String language = this.language;
                String translationLanguage = this.translationLanguage;
                boolean enableTranslation = this.enableTranslation;
                rtasrAstModel.getClass();
                RegionType regionType = RegionType.SG_TYPE;
                // A new AST client replaces any previous one each time this task runs.
                rtasrAstModel.ast = new AST(regionType);
                AppSettings appSettings = SettingsHolder.instance;
                // App id, key and secret are all chosen by the same overseas setting.
                String astAppId = Key.getASTAppId(appSettings.overseas);
                String astAccessKey = Key.getASTAccessKey(appSettings.overseas);
                String astAccessSecret = Key.getASTAccessSecret(appSettings.overseas);
                rtasrAstModel.ast.setParams("ast_appid", astAppId);
                rtasrAstModel.ast.setParams("ast_apikey", astAccessKey);
                rtasrAstModel.ast.setParams("ast_apisecret", astAccessSecret);
                AstCallbacks astCallbacks = new AstCallbacks(rtasrAstModel, sessionId, language, translationLanguage);
                rtasrAstModel.ast.registerCallbacks(astCallbacks);
                // Translation parameters are set only when translation is enabled and e_2.L
                // returns false for the target language.
                if (enableTranslation && !e_2.L(translationLanguage)) {
                    rtasrAstModel.ast.setParams("target_lang", translationLanguage);
                    rtasrAstModel.ast.setParams("trans_type", "normal");
                }
                // Speech output needs the same translation conditions plus model.firstChunk, and
                // its speed comes from appSettings.appMode.
                if (rtasrAstModel.firstChunk && enableTranslation && !e_2.L(translationLanguage)) {
                    rtasrAstModel.ast.setParams("use_tts", "true");
                    rtasrAstModel.ast.setParams("tts_target_lang", translationLanguage);
                    rtasrAstModel.ast.setParams("tts_speed", appSettings.appMode);
                    if (!e_2.L(null)) {
                        rtasrAstModel.ast.setParams("tts_speaker", null);
                    }
                }
                rtasrAstModel.ast.setParams("eng_vad_mdn", 2);
                FeatureLogger.logInfo("RTASRModelImplAST", "lang = " + language + " tranLanguage = " + translationLanguage + " enableTTS = " + rtasrAstModel.firstChunk);
                // Audio is declared as opus-wb at 16000 Hz, and the session id is passed as the
                // last argument.
                int start = rtasrAstModel.ast.start(language, "opus-wb", 16000, sessionId);
                DebugLog.logValue("mAST.start ret: ", start, "RTASRModelImplAST");
                // startTime is stamped before startTimer, so the first tick measures from the
                // session start; the audio listener is attached before capture starts.
                if (start == 0) {
                    rtasrAstModel.audioConfig.listener = new TaskCallbacks(2, rtasrAstModel);
                    rtasrAstModel.startTime = System.currentTimeMillis();
                    rtasrAstModel.startTimer();
                    rtasrAstModel.audioConfig.start();
                    return;
                }
                // A nonzero start result clears recording and reports an ErrorMsg with code 0 and
                // the start result in its text; no timer or capture is started.
                rtasrAstModel.recording = false;
                String errorText = StringUtil2.concat("run error: ", start);
                ErrorMsg errorMsg = new ErrorMsg("RTASRModelImplAST", 0, errorText);
                StatusCallback statusCallback = rtasrAstModel.recordListener;
                if (statusCallback != null) {
                    statusCallback.onStatus(errorMsg);
                    return;
                }
                return;
            default:
                RtAsrModelImpl rtAsrModelImpl = (RtAsrModelImpl) this.model;
                String sessionId2 = this.sessionId;
                String language2 = this.language;
                String translationLanguage2 = this.translationLanguage;
                boolean enableTranslation2 = this.enableTranslation;
                rtAsrModelImpl.getClass();
                String iflyRtasrKey = Key.getIflyRtasrKey(SettingsHolder.instance.overseas);
                RTASR rtasr = new RTASR(iflyRtasrKey);
                rtAsrModelImpl.rtAsr = rtasr;
                rtasr.registerCallbacks(new RtasrCallbackImpl(rtAsrModelImpl, sessionId2, language2, translationLanguage2));
                rtAsrModelImpl.rtAsr.lang(sessionId2);
                rtAsrModelImpl.rtAsr.transType("normal");
                rtAsrModelImpl.rtAsr.vadMdn(2);
                // Translation strategy and target language are set only when translation is
                // enabled.
                if (enableTranslation2) {
                    rtAsrModelImpl.rtAsr.transStrategy(2);
                    rtAsrModelImpl.rtAsr.targetLang(language2);
                }
                FeatureLogger.logInfo("RTASRModelImplIf", "lang = " + sessionId2 + " tranLanguage = " + language2);
                int start2 = rtAsrModelImpl.rtAsr.start(translationLanguage2);
                DebugLog.logValue("mRTASR.start ret:", start2, "RTASRModelImplIf");
                // Same order as the AST branch: listener, tick time, timer, then capture.
                if (start2 == 0) {
                    rtAsrModelImpl.stateHolder.listener = new CallbackDispatcher(8, rtAsrModelImpl);
                    rtAsrModelImpl.lastTickTime = System.currentTimeMillis();
                    rtAsrModelImpl.startTimer();
                    rtAsrModelImpl.stateHolder.start();
                    return;
                }
                // On failure running is cleared and the error goes to notifyError.
                rtAsrModelImpl.running = false;
                String errorText2 = StringUtil2.concat("run error:", start2);
                rtAsrModelImpl.notifyError(new ErrorMsg("RTASRModelImplIf", 0, errorText2));
                return;
        }
    }
}
