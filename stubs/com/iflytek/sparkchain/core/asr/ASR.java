// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): speech recognition (ASR).
package com.iflytek.sparkchain.core.asr;

import com.iflytek.sparkchain.core.SparkChainUnavailable;

import java.util.List;

public class ASR {
    public final String language;
    public final String domain;
    public final String accent;
    public int vgap;
    public int vadEos;
    private AsrCallbacks callbacks;

    public ASR(String language, String domain, String accent) {
        this.language = language;
        this.domain = domain;
        this.accent = accent;
    }

    public void registerCallbacks(AsrCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void vgap(int vgap) {
        this.vgap = vgap;
    }

    public void vadEos(int vadEos) {
        this.vadEos = vadEos;
    }

    /** No recognition service is reachable: the session is refused and no callback runs. */
    public int start(AudioAttributes attributes, Object usrTag) {
        return SparkChainUnavailable.refuse("ASR");
    }

    public int write(byte[] data) {
        return SparkChainUnavailable.CODE;
    }

    public int stop(boolean immediate) {
        return 0;
    }

    public static class ASRError {
        private final int code;
        private final String errMsg;
        private final String sid;

        public ASRError(int code, String errMsg, String sid) {
            this.code = code;
            this.errMsg = errMsg;
            this.sid = sid;
        }

        public int getCode() { return code; }

        public String getErrMsg() { return errMsg; }

        public String getSid() { return sid; }
    }

    public static class ASRResult {
        private final int status;
        private final int begin;
        private final int end;
        private final String bestMatchText;
        private final List<Transcription> transcriptions;

        public ASRResult(int status, int begin, int end, String bestMatchText, List<Transcription> transcriptions) {
            this.status = status;
            this.begin = begin;
            this.end = end;
            this.bestMatchText = bestMatchText;
            this.transcriptions = transcriptions;
        }

        public int getStatus() { return status; }

        public int getBegin() { return begin; }

        public int getEnd() { return end; }

        public String getBestMatchText() { return bestMatchText; }

        public List<Transcription> getTranscriptions() { return transcriptions; }
    }
}
