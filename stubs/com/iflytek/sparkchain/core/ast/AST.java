// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): speech translation with
// synthesis (AST). It hears the audio written to it (raw/pcm: 16-bit PCM; coded audio such as opus-wb: each write one
// 40 ms frame, sound when it carries 20 bytes or more): each stretch of sound is one sentence (the words a test gave to
// SpeechInput, else text derived from the sound). On the main thread: "asr" results status 1 (interim) and 2 (final);
// with target_lang a "trans" result (the text marked with that language); with use_tts "true" a "tts" result (status 3)
// with L16 16 kHz speech of the translation; stop() ends with an "asr" result, status 3 and isEnd 1.
package com.iflytek.sparkchain.core.ast;

import com.iflytek.sparkchain.core.StandIn;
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

    private StandIn.Ear ear;
    private boolean pcm;
    private ASTCallbacks cb;
    private Object tag;

    /** Starts hearing speech in language, coded as encoding at sampleRate. */
    public synchronized int start(String language, String encoding, int sampleRate, Object usrTag) {
        String enc = encoding == null ? "raw" : encoding.toLowerCase(java.util.Locale.US);
        pcm = enc.equals("raw") || enc.contains("pcm") || enc.contains("l16");
        cb = callbacks;
        tag = usrTag;
        Object target = params.get("target_lang");
        String to = target == null ? "" : target.toString();
        boolean tts = "true".equals(String.valueOf(params.get("use_tts")));
        ear = new StandIn.Ear(sampleRate > 0 ? sampleRate : 16000, 600, new StandIn.Ear.Listener() {
            @Override
            public void onBegin(StandIn.Stretch s) {
            }

            @Override
            public void onInterim(StandIn.Stretch s) {
                send(new ASTResult("asr", 0, 1, s.partial(), null, null));
            }

            @Override
            public void onEnd(StandIn.Stretch s) {
                String text = s.text();
                send(new ASTResult("asr", 0, 2, text, null, null));
                if (!to.isEmpty()) {
                    String dst = StandIn.translate(text, to);
                    send(new ASTResult("trans", 0, 2, "", new ASTTransResult(text, dst, language, to, 0, true), null));
                    if (tts) {
                        send(new ASTResult("tts", 0, 2, "", null, new ASTTtsResult(3, StandIn.speech(dst, 16000, 70))));
                    }
                }
            }
        });
        return 0;
    }

    private void send(ASTResult result) {
        ASTCallbacks c = cb;
        Object t = tag;
        StandIn.post(() -> { if (c != null) c.onResult(result, t); });
    }

    public synchronized int write(byte[] data) {
        if (ear == null || data == null) {
            return StandIn.ERR_STATE;
        }
        if (pcm) {
            ear.write(data, data.length);
        } else {
            double rms = data.length >= 20 ? 1000 : 0;
            for (int i = 0; i < 4; i++) ear.frame(rms * rms * 160, 160);
        }
        return 0;
    }

    /** Ends the session: the sentence still sounding is reported (unless immediate), then the end. */
    public synchronized int stop(boolean immediate) {
        if (ear != null) {
            if (!immediate) ear.flush();
            send(new ASTResult("asr", 1, 3, "", null, null));
        }
        ear = null;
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
