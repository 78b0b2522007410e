// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): real-time speech recognition and translation (RTASR).
package com.iflytek.sparkchain.core.rtasr;

import com.iflytek.sparkchain.core.SparkChainUnavailable;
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

    /** No recognition service is reachable: the session is refused and no callback runs. */
    public int start(Object usrTag) {
        return SparkChainUnavailable.refuse("RTASR");
    }

    public int write(byte[] data) {
        return SparkChainUnavailable.CODE;
    }

    public int stop() {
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
