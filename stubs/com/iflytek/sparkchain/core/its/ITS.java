// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): text translation (ITS). The
// translation is the source text marked with the target language ("en: 你好"), answered on the main thread.
package com.iflytek.sparkchain.core.its;

import com.iflytek.sparkchain.core.StandIn;

public class ITS {
    public final String from;
    public final String to;
    public final TransType type;
    private ITSCallbacks callbacks;

    public ITS(String from, String to, TransType type) {
        this.from = from;
        this.to = to;
        this.type = type;
    }

    public void registerCallbacks(ITSCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Translates text asynchronously: onResult on the main thread, with usrTag. */
    public int arun(String text, Object usrTag) {
        if (text == null || text.isEmpty()) {
            return StandIn.ERR_PARAM;
        }
        ITSCallbacks cb = callbacks;
        ITSResult result = new ITSResult(StandIn.sid("its"), 2, new TransResult(text, StandIn.translate(text, to)));
        StandIn.post(() -> {
            if (cb != null) cb.onResult(result, usrTag);
        });
        return 0;
    }

    public static class ITSError {
        private final int code;
        private final String errMsg;
        private final String sid;

        public ITSError(int code, String errMsg, String sid) {
            this.code = code;
            this.errMsg = errMsg;
            this.sid = sid;
        }

        public int getCode() { return code; }

        public String getErrMsg() { return errMsg; }

        public String getSid() { return sid; }
    }

    public static class ITSResult {
        private final String sid;
        private final int status;
        private final TransResult transResult;

        public ITSResult(String sid, int status, TransResult transResult) {
            this.sid = sid;
            this.status = status;
            this.transResult = transResult;
        }

        public String getSid() { return sid; }

        public int getStatus() { return status; }

        public TransResult getTransResult() { return transResult; }
    }

    public static class TransResult {
        private final String src;
        private final String dst;

        public TransResult(String src, String dst) {
            this.src = src;
            this.dst = dst;
        }

        public String getSrc() { return src; }

        public String getDst() { return dst; }
    }
}
