// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): speech translation with synthesis (AST).
package com.iflytek.sparkchain.core.ast;

import com.iflytek.sparkchain.core.SparkChainUnavailable;
import com.iflytek.sparkchain.core.asr.RegionType;

import java.util.HashMap;
import java.util.Map;

public class AST {
    public final RegionType region;
    public final Map<String, Object> params = new HashMap<>();
    private ASTCallbacks callbacks;

    public AST(RegionType region) {
        this.region = region;
    }

    public void setParams(String key, Object value) {
        params.put(key, value);
    }

    public void registerCallbacks(ASTCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** No translation service is reachable: the session is refused and no callback runs. */
    public int start(String language, String encoding, int sampleRate, Object usrTag) {
        return SparkChainUnavailable.refuse("AST");
    }

    public int write(byte[] data) {
        return SparkChainUnavailable.CODE;
    }

    public int stop(boolean immediate) {
        return 0;
    }

    public static class ASTError {
        private final String code;
        private final String desc;

        public ASTError(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() { return code; }

        public String getDesc() { return desc; }
    }

    public static class ASTResult {
        private final String resType;
        private final int isEnd;
        private final int status;
        private final String data;
        private final ASTTransResult transResult;
        private final ASTTtsResult ttsResult;

        public ASTResult(String resType, int isEnd, int status, String data, ASTTransResult transResult, ASTTtsResult ttsResult) {
            this.resType = resType;
            this.isEnd = isEnd;
            this.status = status;
            this.data = data;
            this.transResult = transResult;
            this.ttsResult = ttsResult;
        }

        public String getResType() { return resType; }

        public int getIsEnd() { return isEnd; }

        public int getStatus() { return status; }

        public String getData() { return data; }

        public ASTTransResult getTransResult() { return transResult; }

        public ASTTtsResult getTtsResult() { return ttsResult; }
    }

    public static class ASTTransResult {
        private final String src;
        private final String dst;
        private final String from;
        private final String to;
        private final int type;
        private final boolean end;

        public ASTTransResult(String src, String dst, String from, String to, int type, boolean end) {
            this.src = src;
            this.dst = dst;
            this.from = from;
            this.to = to;
            this.type = type;
            this.end = end;
        }

        public String getSrc() { return src; }

        public String getDst() { return dst; }

        public String getFrom() { return from; }

        public String getTo() { return to; }

        public int getType() { return type; }

        public boolean isEnd() { return end; }
    }

    public static class ASTTtsResult {
        private final int status;
        private final byte[] audio;

        public ASTTtsResult(int status, byte[] audio) {
            this.status = status;
            this.audio = audio;
        }

        public int getStatus() { return status; }

        public byte[] getAudio() { return audio; }

        public int getLen() { return audio == null ? 0 : audio.length; }
    }
}
