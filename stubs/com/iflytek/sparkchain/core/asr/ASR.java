// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): speech recognition (ASR) of one
// utterance. It hears the 16-bit PCM written to it: each stretch of sound (ended by vgap ms of silence) is one sentence,
// the words a test gave to SpeechInput, else text derived from the sound. On the main thread: status 1 results (an
// interim one while a stretch sounds, one per finished sentence) with the finished sentences as cumulative
// transcriptions (one segment per word, lg its language); status 2 after vadEos ms of silence or at stop(false).
// stop(true) ends at once, without more results.
package com.iflytek.sparkchain.core.asr;

import com.iflytek.sparkchain.core.StandIn;

import java.util.ArrayList;
import java.util.Collections;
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

    private StandIn.Ear ear;
    private AsrCallbacks cb;
    private Object tag;
    private final List<Transcription> done = new ArrayList<>();
    private String text = "";
    private int begin = -1;
    private int end;

    /** Starts hearing an utterance. */
    public synchronized int start(AudioAttributes attributes, Object usrTag) {
        int rate = attributes == null ? 16000 : attributes.sampleRate;
        cb = callbacks;
        tag = usrTag;
        done.clear();
        text = "";
        begin = -1;
        end = 0;
        ear = new StandIn.Ear(rate, vgap > 0 ? vgap : 600, new StandIn.Ear.Listener() {
            @Override
            public void onBegin(StandIn.Stretch s) {
                AsrCallbacks c = cb;
                StandIn.post(() -> { if (c != null) c.onBeginOfSpeech(); });
            }

            @Override
            public void onInterim(StandIn.Stretch s) {
                send(1, StandIn.join(text, s.partial()));
            }

            @Override
            public void onEnd(StandIn.Stretch s) {
                String sentence = s.text();
                List<Segment> segments = new ArrayList<>();
                for (String w : StandIn.words(sentence)) segments.add(new Segment(w, s.lang()));
                done.add(new Transcription(Collections.unmodifiableList(segments)));
                text = StandIn.join(text, sentence);
                if (begin < 0) begin = (int) s.beginMs;
                end = (int) s.endMs();
                AsrCallbacks c = cb;
                StandIn.post(() -> { if (c != null) c.onEndOfSpeech(); });
                send(1, text);
            }
        });
        return 0;
    }

    private void send(int status, String best) {
        ASRResult result = new ASRResult(status, Math.max(begin, 0), end, best, new ArrayList<>(done));
        AsrCallbacks c = cb;
        Object t = tag;
        StandIn.post(() -> { if (c != null) c.onResult(result, t); });
    }

    /** Audio of the utterance, 16-bit mono little-endian PCM. */
    public synchronized int write(byte[] data) {
        if (ear == null || data == null) {
            return StandIn.ERR_STATE;
        }
        ear.write(data, data.length);
        if (ear.heardAny() && ear.silenceMs() >= (vadEos > 0 ? vadEos : 2000)) {
            send(2, text);
            ear = null;
        }
        return 0;
    }

    /** Ends the utterance: at once (immediate), or with its last sentence and the final result. */
    public synchronized int stop(boolean immediate) {
        if (ear != null && !immediate) {
            ear.flush();
            send(2, text);
        }
        ear = null;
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
