// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): real-time speech recognition and
// translation (RTASR). It hears the 16 kHz 16-bit PCM written to it: each stretch of sound is one sentence (the words a
// test gave to SpeechInput, else text derived from the sound), reported on the main thread as status 1 (interim) and 2
// (final), then, with a target language, its translation (transResult status 2); stop() ends with status 3.
package com.iflytek.sparkchain.core.rtasr;

import com.iflytek.sparkchain.core.StandIn;
import com.iflytek.sparkchain.core.asr.RegionType;

import java.util.HashMap;
import java.util.Map;

public class RTASR {
    public final String apiKey;
    public final RegionType region;
    public final Map<String, Object> params = new HashMap<>();
    private RTASRCallbacks callbacks;

    public RTASR(String apiKey) {
        this(apiKey, RegionType.CN_TYPE);
    }

    public RTASR(String apiKey, RegionType region) {
        this.apiKey = apiKey;
        this.region = region;
    }

    public void registerCallbacks(RTASRCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void lang(String lang) { params.put("lang", lang); }

    public void transType(String type) { params.put("transType", type); }

    public void vadMdn(int mdn) { params.put("vadMdn", mdn); }

    public void transStrategy(int strategy) { params.put("transStrategy", strategy); }

    public void targetLang(String lang) { params.put("targetLang", lang); }

    public void OstDwa(String dwa) { params.put("dwa", dwa); }

    public void OstAccent(String accent) { params.put("accent", accent); }

    public void OstDomain(String domain) { params.put("domain", domain); }

    private StandIn.Ear ear;
    private String sid;
    private Object tag;

    /** Starts a session (a new sid) that hears what write() gets. */
    public synchronized int start(Object usrTag) {
        String id = StandIn.sid("rta");
        RTASRCallbacks cb = callbacks;
        Object target = params.get("targetLang");
        String to = target == null ? "" : target.toString();
        sid = id;
        tag = usrTag;
        ear = new StandIn.Ear(16000, 600, new StandIn.Ear.Listener() {
            @Override
            public void onBegin(StandIn.Stretch s) {
                StandIn.post(() -> { if (cb != null) cb.onBeginOfSpeech(); });
            }

            @Override
            public void onInterim(StandIn.Stretch s) {
                send(cb, new RtAsrResult(id, s.partial(), "", 1, new TransResult("", "", 0)), usrTag);
            }

            @Override
            public void onEnd(StandIn.Stretch s) {
                String text = s.text();
                StandIn.post(() -> { if (cb != null) cb.onEndOfSpeech(); });
                send(cb, new RtAsrResult(id, text, raw(s, text), 2, new TransResult("", "", 0)), usrTag);
                if (!to.isEmpty()) {
                    send(cb, new RtAsrResult(id, "", "", 0, new TransResult(text, StandIn.translate(text, to), 2)), usrTag);
                }
            }
        });
        return 0;
    }

    private static String raw(StandIn.Stretch s, String text) {
        return "{\"bg\":" + s.beginMs + ",\"ed\":" + s.endMs() + ",\"level\":" + s.level() + ",\"w\":\""
                + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    private static void send(RTASRCallbacks cb, RtAsrResult result, Object usrTag) {
        StandIn.post(() -> { if (cb != null) cb.onResult(result, usrTag); });
    }

    /** Audio of the session: 16 kHz mono 16-bit little-endian PCM. */
    public int write(byte[] data) {
        StandIn.Ear e;
        synchronized (this) {
            e = ear;
        }
        if (e == null || data == null) {
            return StandIn.ERR_STATE;
        }
        e.write(data, data.length);
        return 0;
    }

    /** Ends the session: the sentence still sounding is reported, then status 3. */
    public int stop() {
        StandIn.Ear e;
        String id;
        Object usrTag;
        synchronized (this) {
            e = ear;
            id = sid;
            usrTag = tag;
            ear = null;
        }
        if (e != null) {
            e.flush();
            send(callbacks, new RtAsrResult(id, "", "", 3, new TransResult("", "", 0)), usrTag);
        }
        return 0;
    }

    public static class RtAsrError {
        private final int code;
        private final String errMsg;
        private final String sid;

        public RtAsrError(int code, String errMsg, String sid) {
            this.code = code;
            this.errMsg = errMsg;
            this.sid = sid;
        }

        public int getCode() { return code; }

        public String getErrMsg() { return errMsg; }

        public String getSid() { return sid; }
    }

    public static class RtAsrResult {
        private final String sid;
        private final String data;
        private final String rawResult;
        private final int status;
        private final TransResult transResult;

        public RtAsrResult(String sid, String data, String rawResult, int status, TransResult transResult) {
            this.sid = sid;
            this.data = data;
            this.rawResult = rawResult;
            this.status = status;
            this.transResult = transResult;
        }

        public String getSid() { return sid; }

        public String getData() { return data; }

        public String getRawResult() { return rawResult; }

        public int getStatus() { return status; }

        public TransResult getTransResult() { return transResult; }
    }

    public static class TransResult {
        private final String src;
        private final String dst;
        private final int status;

        public TransResult(String src, String dst, int status) {
            this.src = src;
            this.dst = dst;
            this.status = status;
        }

        public String getSrc() { return src; }

        public String getDst() { return dst; }

        public int getStatus() { return status; }
    }
}
