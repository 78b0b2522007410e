// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): the speech synthesis base (TTS).
package com.iflytek.sparkchain.core.tts;

/** Holds the callbacks of a synthesis session (OnlineTTS answers through them). */
public class TTS {
    protected TTSCallbacks callbacks;

    public void registerCallbacks(TTSCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static class TTSResult {
        private final byte[] data;
        private final int status;

        public TTSResult(byte[] data, int status) {
            this.data = data;
            this.status = status;
        }

        /** Synthesized audio of this chunk. */
        public byte[] getData() { return data; }

        /** 2 marks the last chunk. */
        public int getStatus() { return status; }
    }

    public static class TTSError {
        private final int code;
        private final String errMsg;

        public TTSError(int code, String errMsg) {
            this.code = code;
            this.errMsg = errMsg;
        }

        public int getCode() { return code; }

        public String getErrMsg() { return errMsg; }
    }
}
