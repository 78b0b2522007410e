/*
 * Receives speech recognition results for a two-language conversation and turns each batch of new
 * text into a message from one of two speakers. onResult reads only the transcriptions past the
 * owner's elapsed count, joins their segment text and picks the language that appears in the most
 * segments. If that language matches the ASR language of language_tag, the text belongs to speaker
 * A and is translated into tran_tag. If it matches that of tran_tag, it belongs to speaker B and
 * is translated the other way. A result with status 2 restarts recognition, and an error clears
 * running and calls the owner's runTask.
 */
package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.iflytek.sparkchain.core.asr.Segment;
import com.iflytek.sparkchain.core.asr.Transcription;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.RTASRData;

import java.util.HashMap;
import java.util.List;

import app.lang.LangNameHelper;
import app.audio.FeatureLogger;
import app.audio.JsonUtil;

public final class FreeTalkAsrCallbacks implements AsrCallbacks {

    /**
     * Language tags of the two speakers: language_tag for speaker A and tran_tag for speaker B.
     * Each is looked up in the language list for LangNameHelper.currentLang().
     */
    public final String language_tag;
    public final String tran_tag;
    public final FreeTalkModel t_owner;

    public FreeTalkAsrCallbacks(FreeTalkModel freeTalkModel, String languageTag, String asrTag) {
        this.t_owner = freeTalkModel;
        this.language_tag = languageTag;
        this.tran_tag = asrTag;
    }

    @Override
    public void onResult(ASR.ASRResult asrResult, Object o) {
        int status = asrResult.getStatus();
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult begin = " + asrResult.getBegin());
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult end = " + asrResult.getEnd());
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult status = " + status);
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult bestMatchText = " + asrResult.getBestMatchText());
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult tag = " + o);
        // Any status other than 2 is a batch to report; status 2 skips to the restart at the end.
        if (status != 2) {
            StringBuilder textSb = new StringBuilder();
            // The same time-based id is placed in the message and in its translation request.
            String id = "FreeTalkModelImplIf" + System.currentTimeMillis();
            HashMap lgCountMap = new HashMap(); //语言计数
            String resultTextLang = null; //单语种语言
            int langCount = 0; //语言出现的次数
            List<Transcription> transcriptions = asrResult.getTranscriptions();
            List<Segment> segments;
            String resultText;
            String resultLang;
            // elapsed counts transcriptions already read across calls, so each one is read once,
            // and it advances even for a transcription that has no segments. For example, with
            // elapsed 3 and 5 transcriptions, only indices 3 and 4 are read and elapsed ends at 5.
            for(int t = this.t_owner.elapsed; t < transcriptions.size(); ++t) {
                this.t_owner.elapsed++;
                segments = ((Transcription)transcriptions.get(t)).getSegments();

                for(int j = 0; j < segments.size(); ++j) {
                    resultText = ((Segment)segments.get(j)).getText();
                    resultLang = ((Segment)segments.get(j)).getLg();
                    textSb.append(resultText);
                    // Each segment adds one to its language's count, and the highest count wins.
                    // For example, segments en, de, en give en a count of 2 and de a count
                    // of 1, so en wins. On a tie, the language that reached the count first is
                    // kept.
                    Integer count = (Integer)lgCountMap.get(resultLang);
                    int newCount = count == null ? 1 : count + 1;
                    lgCountMap.put(resultLang, newCount);
                    if (newCount > langCount) {
                        langCount = newCount;
                        resultTextLang = resultLang;
                    }
                }
            }

            // No segment was read, so nothing is reported. The transcriptions read stay
            // counted.
            if (resultTextLang == null) {
                return;
            }
            FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult language = " + this.language_tag);
            FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult tranLanguage = " + this.tran_tag);
            FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult resultTextLang = " + resultTextLang);
            FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult textSb = " + textSb);
            FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult lgCountMap = " + JsonUtil.gson.g(lgCountMap));
            // Both lookups must succeed; otherwise the joined text is not reported, although
            // elapsed has already moved past it.
            LanguageListItem resultTextFindItem = LangNameHelper.findItem(this.language_tag, LangNameHelper.currentLang());
            LanguageListItem tranTextFindItem = LangNameHelper.findItem(this.tran_tag, LangNameHelper.currentLang());
            if (resultTextFindItem == null || tranTextFindItem == null) {
                return;
            }
            // The comparison uses each item's ASR language code, not the tag itself. The message
            // is first sent untranslated, and TranslateResultCallback later updates the same
            // object and sends it again.
            if (resultTextLang.equals(resultTextFindItem.getAiAsrLang())) {
                RTASRData rtasrData = new RTASRData(Role.A.name(), id, 2, this.language_tag, textSb.toString(), 0, this.tran_tag, "");
                this.t_owner.notifyResult(rtasrData);
                this.t_owner.state.translateByLanguage(id, this.language_tag, this.tran_tag, textSb.toString(), new TranslateResultCallback(this, rtasrData, 0));
                return;
            }
            // Speaker B uses the swapped language pair. If the dominant language matches neither
            // speaker, no message is sent.
            if (resultTextLang.equals(tranTextFindItem.getAiAsrLang())) {
                RTASRData rtasrData = new RTASRData(Role.B.name(), id, 2, this.tran_tag, textSb.toString(), 0, this.language_tag, "");
                this.t_owner.notifyResult(rtasrData);
                this.t_owner.state.translateByLanguage(id, this.tran_tag, this.language_tag, textSb.toString(), new TranslateResultCallback(this, rtasrData, 1));
            }
            return;
        }
        // the final result restarts recognition with the stored session parameters
        this.t_owner.running = false;
        FreeTalkModel owner = this.t_owner;
        owner.start(owner.sessionTag, owner.language, owner.vadEnabled, owner.role);
    }

    @Override
    public void onError(ASR.ASRError asrError, Object o) {
        FeatureLogger.logDebug("FreeTalkModelImplIf", "ASR.ASRError error " + asrError.getCode());
        this.t_owner.running = false;
        this.t_owner.runTask();
    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onRecordVolume(double v, int i) {

    }

}
