// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): recorded-audio transcription
// (RAASR). uploadAsync reads the audio file (WAV, MP3, else raw 16 kHz 16-bit PCM) and transcribes it: each stretch of
// sound is one sentence (the words a test gave to SpeechInput, else text derived from the sound). On the main thread:
// the upload result (code 0, status 3, an order id and an estimate in ms), then getResultOnceAsync(order) gives status 4
// with the transcript as the service's lattice JSON (json_1best: st.bg, st.ed, st.rt[].ws[].cw[].w). A file that can't
// be read (a URL: no network here) gets onError.
package com.iflytek.sparkchain.core.raasr;

import com.iflytek.sparkchain.core.StandIn;

import java.util.HashMap;
import java.util.Map;

public class RAASR {
    public final String apiKey;
    public final Map<String, Object> params = new HashMap<>();
    private RAASRCallbacks callbacks;

    public RAASR(String apiKey) {
        this.apiKey = apiKey;
    }

    public void registerCallbacks(RAASRCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void language(String language) { params.put("language", language); }

    public void roleType(int roleType) { params.put("roleType", roleType); }

    public void OstTaskType(String taskType) { params.put("taskType", taskType); }

    public void OstNunum(int nunum) { params.put("nunum", nunum); }

    private static final Map<String, RaAsrResult> ORDERS = new HashMap<>();

    /** Uploads and transcribes the audio file at audioPath. */
    public int uploadAsync(String audioPath, String fileName, Object usrTag) {
        if (audioPath == null || audioPath.isEmpty()) {
            return StandIn.ERR_PARAM;
        }
        RAASRCallbacks cb = callbacks;
        String orderId = StandIn.sid("DKHJQ");
        StandIn.Clip clip = StandIn.readAudio(audioPath);
        if (clip == null) {
            RaAsrError error = new RaAsrError(26601, "audio can't be read: " + audioPath, orderId, 1);
            StandIn.post(() -> { if (cb != null) cb.onError(error, usrTag); });
            return 0;
        }
        StringBuilder lattice = new StringBuilder("{\"lattice\":[");
        StandIn.Ear ear = new StandIn.Ear(clip.sampleRate, 600, new StandIn.Ear.Listener() {
            @Override
            public void onBegin(StandIn.Stretch s) {
            }

            @Override
            public void onInterim(StandIn.Stretch s) {
            }

            @Override
            public void onEnd(StandIn.Stretch s) {
                StringBuilder ws = new StringBuilder();
                for (String w : StandIn.words(s.text())) {
                    ws.append(ws.length() == 0 ? "" : ",").append("{\"cw\":[{\"w\":").append(quote(w)).append("}]}");
                }
                String best = "{\"st\":{\"bg\":\"" + s.beginMs + "\",\"ed\":\"" + s.endMs() + "\",\"rl\":\"0\",\"rt\":[{\"ws\":[" + ws + "]}]}}";
                lattice.append(lattice.charAt(lattice.length() - 1) == '[' ? "" : ",").append("{\"json_1best\":").append(quote(best)).append("}");
            }
        });
        ear.write(clip.pcm, clip.pcm.length);
        ear.flush();
        lattice.append("]}");
        RaAsrResult done = new RaAsrResult();
        done.orderId = orderId;
        done.ostTaskId = orderId;
        done.ostSid = StandIn.sid("ost");
        done.ostTaskType = String.valueOf(params.get("taskType"));
        done.status = 4;
        done.ostTaskStatus = "4";
        done.orderResult = lattice.toString();
        done.originalDuration = clip.lengthMs();
        done.realDuration = clip.lengthMs();
        // The order keeps its estimate, as the service's results do.
        done.taskEstimateTime = (int) (100 + clip.lengthMs() / 100);
        synchronized (ORDERS) {
            ORDERS.put(orderId, done);
        }
        RaAsrResult upload = new RaAsrResult();
        upload.orderId = orderId;
        upload.ostTaskId = orderId;
        upload.ostSid = done.ostSid;
        upload.ostTaskType = done.ostTaskType;
        upload.status = 3;
        upload.ostTaskStatus = "3";
        upload.originalDuration = clip.lengthMs();
        upload.taskEstimateTime = (int) (100 + clip.lengthMs() / 100);
        StandIn.post(() -> { if (cb != null) cb.onResult(upload, usrTag); });
        return 0;
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    /** Fetches the result of an uploaded order. */
    public int getResultOnceAsync(String orderId, Object usrTag) {
        RaAsrResult done;
        synchronized (ORDERS) {
            done = ORDERS.get(orderId);
        }
        if (done == null) {
            return StandIn.ERR_PARAM;
        }
        RAASRCallbacks cb = callbacks;
        StandIn.post(() -> { if (cb != null) cb.onResult(done, usrTag); });
        return 0;
    }

    public static class RaAsrError {
        private final int code;
        private final String errMsg;
        private final String orderId;
        private final int failType;

        public RaAsrError(int code, String errMsg, String orderId, int failType) {
            this.code = code;
            this.errMsg = errMsg;
            this.orderId = orderId;
            this.failType = failType;
        }

        public int getCode() { return code; }

        public String getErrMsg() { return errMsg; }

        public String getOrderId() { return orderId; }

        public int getFailType() { return failType; }
    }

    public static class RaAsrResult {
        public int code;
        public int status;
        public String orderId;
        public String orderResult;
        public String ostTaskStatus;
        public String ostTaskId;
        public String ostSid;
        public String ostTaskType;
        public long originalDuration;
        public long realDuration;
        public int taskEstimateTime;

        public int getCode() { return code; }

        public int getStatus() { return status; }

        public String getOrderId() { return orderId; }

        public String getOrderResult() { return orderResult; }

        public String getOstTaskStatus() { return ostTaskStatus; }

        public String getOstTaskId() { return ostTaskId; }

        public String getOstSid() { return ostSid; }

        public String getOstTaskType() { return ostTaskType; }

        public long getOriginalDuration() { return originalDuration; }

        public long getRealDuration() { return realDuration; }

        public int getTaskEstimateTime() { return taskEstimateTime; }
    }
}
