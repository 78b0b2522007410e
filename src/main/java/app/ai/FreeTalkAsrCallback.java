/*
 * Handles recognition callbacks for FreeTalkModel in a two-language conversation. Each result
 * joins the not-yet-seen transcriptions into one text, picks the language most of its segments
 * carry, and assigns the text to speaker A or B by matching that language against the configured
 * pair. The text is notified as an RTASRData and then sent for translation toward the other
 * language, with TranslateCallback filling in the result. A status-2 result calls start again and
 * an error calls runTask, each after clearing model.running.
 */
package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.iflytek.sparkchain.core.asr.Segment;
import com.iflytek.sparkchain.core.asr.Transcription;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.RTASRData;

import app.lang.LangNameHelper;
import app.audio.FeatureLogger;
import app.audio.JsonUtil;

import java.util.HashMap;
import java.util.List;

public final class FreeTalkAsrCallback implements AsrCallbacks {
    public final String language;
    public final String tranLanguage;
    public final FreeTalkModel model;

    public FreeTalkAsrCallback(FreeTalkModel freeTalkModel, String language1, String tranLanguage1) {
        model = freeTalkModel;
        language = language1;
        tranLanguage = tranLanguage1;
    }

    @Override
    public final void onBeginOfSpeech() {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(ASR.ASRError error, Object obj) {
        FeatureLogger.logDebug("FreeTalkModelImplIf", "ASR.ASRError error " + error.getCode());
        model.running = false;
        model.runTask();
    }

    @Override
    public final void onRecordVolume(double d, int i) {
    }

    @Override
    public final void onResult(ASR.ASRResult result, Object tag) {
        int status = result.getStatus();
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult begin = " + result.getBegin());
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult end = " + result.getEnd());
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult status = " + status);
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult bestMatchText = " + result.getBestMatchText());
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult tag = " + tag);
        // Status 2 calls start with the session tag, language, VAD flag and role stored on the
        // model, and this result's text is not processed.
        if (status == 2) {
            model.running = false;
            FreeTalkModel freeTalkModel = model;
            freeTalkModel.start(freeTalkModel.sessionTag, freeTalkModel.language, freeTalkModel.vadEnabled, freeTalkModel.role);
            return;
        }
        // Each emitted utterance gets its own id from the prefix and the current time in
        // milliseconds.
        String sid = "FreeTalkModelImplIf" + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        HashMap hashMap = new HashMap();
        List transcriptions = result.getTranscriptions();
        String resultLang = null;
        int i = 0;
        // model.elapsed counts transcriptions already consumed and persists across calls, so each
        // transcription is read once; it advances even when this call later returns without
        // emitting anything.
        for (int i2 = model.elapsed; i2 < transcriptions.size(); i2++) {
            model.elapsed++;
            List segments = ((Transcription) transcriptions.get(i2)).getSegments();
            for (int i3 = 0; i3 < segments.size(); i3++) {
                Segment segment = (Segment) segments.get(i3);
                String text = segment.getText();
                String lg = segment.getLg();
                sb.append(text);
                Integer previousCount = (Integer) hashMap.get(lg);
                // The first segment of a language stores 1 and each later one adds 1. The language
                // with the highest count wins, and a tie keeps the earlier one. Example: en, cn,
                // cn gives en 1, cn 2, so the result is cn.
                int lgCount = previousCount == null ? 1 : previousCount.intValue() + 1;
                hashMap.put(lg, lgCount);
                if (lgCount > i) {
                    resultLang = lg;
                    i = lgCount;
                }
            }
        }
        // No segments in the new transcriptions leaves no language, so nothing is emitted.
        if (resultLang == null) {
            return;
        }
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult language = " + language);
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult tranLanguage = " + tranLanguage);
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult resultTextLang = " + resultLang);
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult textSb = " + sb);
        FeatureLogger.logDebug("FreeTalkModelImplIf", "onASRResult lgCountMap = " + JsonUtil.gson.g(hashMap));
        LanguageListItem sourceItem = LangNameHelper.findLanguage(language, LangNameHelper.getLanguages());
        LanguageListItem targetItem = LangNameHelper.findLanguage(tranLanguage, LangNameHelper.getLanguages());
        // If either configured language is missing from the language list, the text is dropped.
        if (sourceItem == null || targetItem == null) {
            return;
        }
        // The source language is tested first, so if both items share one ASR language the text
        // always goes to speaker A. A result matching neither language is dropped.
        if (resultLang.equals(sourceItem.getAiAsrLang())) {
            RTASRData rtasrData = new RTASRData(Role.A.name(), sid, 2, language, sb.toString(), 0, tranLanguage, "");
            model.notifyResult(rtasrData);
            // TranslateCallback mode 0 covers the source-to-target direction and updates this same
            // rtasrData.
            model.state.translate(sid, language, tranLanguage, sb.toString(), new TranslateCallback(this, rtasrData, 0));
        } else if (resultLang.equals(targetItem.getAiAsrLang())) {
            RTASRData rtasrData2 = new RTASRData(Role.B.name(), sid, 2, tranLanguage, sb.toString(), 0, language, "");
            model.notifyResult(rtasrData2);
            // Roles and languages swap: speaker B's text is labeled with tranLanguage and
            // translated into language.
            model.state.translate(sid, tranLanguage, language, sb.toString(), new TranslateCallback(this, rtasrData2, 1));
        }
    }
}
