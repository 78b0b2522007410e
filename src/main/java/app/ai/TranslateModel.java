/*
 * Runs text translation over cached SparkChain ITS engines and reports outcomes to a per-request
 * callback and to model-wide success and error callbacks. mode is fixed per object: mode 0 uses
 * ITRANS engines and reaches non-Chinese pairs through a Chinese pivot, and every other mode uses
 * GTRANS engines and translates directly. translate validates and throttles requests.
 * translateDirect and the pivot branch fetch engines through getOrCreateIts, register per-request
 * callbacks and start arun. The shown callbacks clear the shared busy flag when the engine
 * answers.
 */
package app.ai;

import android.text.TextUtils;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.TransType;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.TranslateData;

import app.audio.FeatureLogger;
import app.core.DebugLog;
import app.lang.LangNameHelper;
import util.StringUtil2;

import java.util.HashMap;

/**
 * Translation model
 */
public final class TranslateModel {

    /**
     * Set once in the constructor; every method switches on it, treating 0 and any other value
     * differently.
     */
    public final int mode;

    // Resource management
    public final HashMap<String, ITS> itsCache;

    // Task status
    public boolean busy;
    /**
     * Milliseconds of the last accepted request; together with busy it forms the 10-second guard
     * in translate.
     */
    public long lastRequestTime;

    // Callbacks
    public ResultCallback3 successCallback;
    /**
     * Receives an ErrorMsg when arun returns non-zero or the engine reports an error.
     */
    public ResultCallback3 errorCallback;

    /**
     * Both branches set the same initial state: busy false and an empty engine cache.
     */
    public TranslateModel(int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                busy = false;
                itsCache = new HashMap<>();
                break;
            case 0:
                busy = false;
                itsCache = new HashMap<>();
                break;
        }
    }

    // ---------- Public API ----------
    /**
     * Translates srcText asynchronously; requests within 10 seconds of a running one are ignored.
     */
    public final void translate(String sid, String srcLang, String outLang, String srcText, ResultCallback3 callback) {
        switch (mode) {
            case 0:
                // Parameter validation
                if (TextUtils.isEmpty(srcText)) {
                    FeatureLogger.logError("MTModelImplIf", "srcText is null");
                    return;
                }
                // Prevent duplicate requests
                if (busy && System.currentTimeMillis() - lastRequestTime < 10_000) {
                    FeatureLogger.logError("MTModelImplIf", "isTranslate");
                    return;
                }
                // A call is refused only while busy and under 10,000 ms old. If a request accepted
                // at t=0 is still busy, a call at t=4,000 is dropped but one at t=12,000 proceeds,
                // so a busy flag that was never cleared stops blocking after ten seconds. Refused
                // calls do not move this timestamp.
                lastRequestTime = System.currentTimeMillis();

                // Corner case: if srcLang or outLang is Chinese, call directly
                if ("cn".equals(srcLang) || "cn".equals(outLang)) {
                    // When either side is already "cn", one engine is enough.
                    translateDirect(sid, srcLang, outLang, srcText, callback);
                } else {
                    // Otherwise translate through Chinese as an intermediate language
                    busy = true;
                    FeatureLogger.logDebug("MTModelImplIf", "srcLanguage " + srcLang + " outLanguage " + outLang);
                    FeatureLogger.logDebug("MTModelImplIf", "srcText " + srcText);

                    // Pivot example: en to ja uses engines keyed en_cn and cn_ja. The first leg's
                    // callbacks are given the second engine, and the second leg reports through
                    // CnTranslateCallback with the original pair.
                    ITS srcToCn = getOrCreateIts(srcLang, "cn");
                    ITS cnToOut = getOrCreateIts("cn", outLang);

                    // Register callback chain
                    srcToCn.registerCallbacks(new TranslationCallbacks(this, cnToOut));
                    // Engines are cached and shared, so callbacks are registered again on every
                    // request to bind this request's languages and callback.
                    cnToOut.registerCallbacks(new CnTranslateCallback(this, srcLang, outLang, callback));

                    // Only the first leg is started here; busy stays true until a callback clears
                    // it, while a start failure clears it at once.
                    int ret = srcToCn.arun(srcText, sid);
                    DebugLog.print("its.arun ret1:", ret, "MTModelImplIf");
                    if (ret != 0) {
                        busy = false;
                        notifyError(new ErrorMsg("MTModelImplIf", 0, StringUtil2.format("run error1:", ret)));
                    }
                }
                break;
            default:
                // Parameter validation
                if (TextUtils.isEmpty(srcText)) {
                    FeatureLogger.logError("MTModelImplIfOversea", "srcText is null");
                    return;
                }
                // Prevent duplicate requests
                if (busy && System.currentTimeMillis() - lastRequestTime < 10_000) {
                    FeatureLogger.logError("MTModelImplIfOversea", "isTranslate");
                    return;
                }
                lastRequestTime = System.currentTimeMillis();

                // Non-zero modes never pivot; any language pair goes to a single GTRANS engine.
                translateDirect(sid, srcLang, outLang, srcText, callback);
                break;
        }
    }

    /**
     * Looks up the ITS language codes of both languages and translates when both are known.
     */
    public final void translateByLanguage(String sid, String srcLanguage, String outLanguage, String srcText, ResultCallback3 callback) {
        switch (mode) {
            case 0:
                // Names are resolved with LangNameHelper.currentLanguage() as context; if either
                // name is unknown, the request is dropped without any callback or error.
                LanguageListItem srcItem = LangNameHelper.findLanguage(srcLanguage, LangNameHelper.currentLanguage());
                LanguageListItem outItem = LangNameHelper.findLanguage(outLanguage, LangNameHelper.currentLanguage());
                if (srcItem != null && outItem != null) {
                    // translate receives the resolved getItsLang codes, so its "cn" check applies
                    // to those codes.
                    translate(sid, srcItem.getItsLang(), outItem.getItsLang(), srcText, callback);
                }
                break;
            default:
                LanguageListItem srcItem2 = LangNameHelper.findLanguage(srcLanguage, LangNameHelper.currentLanguage());
                LanguageListItem outItem2 = LangNameHelper.findLanguage(outLanguage, LangNameHelper.currentLanguage());
                if (srcItem2 != null && outItem2 != null) {
                    translate(sid, srcItem2.getItsLang(), outItem2.getItsLang(), srcText, callback);
                }
                break;
        }
    }

    // ---------- Internal methods ----------
    /** Direct translation without an intermediate language */
    public final void translateDirect(String sid, String srcLang, String outLang, String srcText, ResultCallback3 callback) {
        switch (mode) {
            case 0:
                // busy is set before the engine starts, so another translate call within the
                // 10-second window is refused.
                busy = true;
                FeatureLogger.logDebug("MTModelImplIf", "srcLanguage " + srcLang + " outLanguage " + outLang);
                FeatureLogger.logDebug("MTModelImplIf", "srcText " + srcText);

                ITS its = getOrCreateIts(srcLang, outLang);
                // Mode 0 direct results go through TranslateCallbacks, a different class from the
                // pivot's CnTranslateCallback.
                its.registerCallbacks(new TranslateCallbacks(this, srcLang, outLang, callback));
                int ret = its.arun(srcText, sid);
                DebugLog.print("its.arun ret:", ret, "MTModelImplIf");
                // A start failure reaches notifyError here; later engine errors reach it through
                // the callbacks.
                if (ret != 0) {
                    busy = false;
                    notifyError(new ErrorMsg("MTModelImplIf", 0, StringUtil2.format("run error:", ret)));
                }
                break;
            default:
                busy = true;
                FeatureLogger.logDebug("MTModelImplIfOversea", "srcLanguage " + srcLang + " outLanguage " + outLang);
                FeatureLogger.logDebug("MTModelImplIfOversea", "srcText " + srcText);

                ITS its2 = getOrCreateIts(srcLang, outLang);
                // Each call builds a new OverseaTranslateCallback, which clears busy after
                // notifying both listeners.
                its2.registerCallbacks(new OverseaTranslateCallback(this, srcLang, outLang, callback));
                int ret2 = its2.arun(srcText, sid);
                DebugLog.print("its.arun ret:", ret2, "MTModelImplIfOversea");
                if (ret2 != 0) {
                    busy = false;
                    notifyError(new ErrorMsg("MTModelImplIfOversea", 0, StringUtil2.format("run error:", ret2)));
                }
                break;
        }
    }

    /** Returns the cached ITS for the language pair, creating it if needed */
    public final ITS getOrCreateIts(String src, String dst) {
        HashMap<String, ITS> cache = this.itsCache;
        switch (mode) {
            case 0:
                // Key example: src en and dst cn give en_cn. The key omits the TransType, but the
                // cache belongs to one instance whose mode never changes, so a cache never mixes
                // ITRANS and GTRANS engines.
                String key = buildCacheKey(src, dst);
                ITS its = cache.get(key);
                if (its == null) {
                    // Engines are created on first use and kept for the model's lifetime; nothing
                    // in this class removes them.
                    its = new ITS(src, dst, TransType.ITRANS);
                    cache.put(key, its);
                    FeatureLogger.logDebug("MTModelImplIf", "Created new ITS for: " + key);
                }
                return its;
            default:
                String key2 = buildCacheKey(src, dst);
                ITS its2 = cache.get(key2);
                if (its2 == null) {
                    its2 = new ITS(src, dst, TransType.GTRANS);
                    cache.put(key2, its2);
                    FeatureLogger.logDebug("MTModelImplIfOversea", "Created new ITS for: " + key2);
                }
                return its2;
        }
    }

    /**
     * Joins the two codes with an underscore; both modes produce the same key.
     */
    public final String buildCacheKey(String src, String dst) {
        switch (this.mode) {
            case 0:
                return src + "_" + dst;
            default:
                return src + "_" + dst;
        }
    }

    /** Callback delivery */
    public final void notifySuccess(TranslateData data) {
        // Both modes behave the same: the result goes to successCallback if one is set and is
        // dropped otherwise.
        switch (this.mode) {
            case 0:
                if (successCallback != null) {
                    successCallback.onResult(data);
                }
                break;
            default:
                if (successCallback != null) {
                    successCallback.onResult(data);
                }
                break;
        }
    }
    /**
     * Receives ErrorMsg values from arun start failures in this class and from engine errors via
     * the callbacks; with no errorCallback set they are discarded.
     */
    public final void notifyError(ErrorMsg error) {
        switch (this.mode) {
            case 0:
                if (errorCallback != null) {
                    errorCallback.onResult(error);
                }
                break;
            default:
                if (errorCallback != null) {
                    errorCallback.onResult(error);
                }
                break;
        }
    }
}
