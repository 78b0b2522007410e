/*
 * Handles RAASR callbacks for one audio file and moves the job through its stages by the tag
 * returned with each callback. An UPLOAD result schedules a ModelStartTask after the estimated
 * time. A FETCH result makes sure a polling task exists with a 10-second delay; when the status is
 * 4, it parses the transcript, hands it to resultSink and ends the job. Errors and negative
 * statuses record the order id, clear running and report a code to errorListener; for negative
 * statuses polling is also cancelled.
 */
package app.ai;

import com.iflytek.sparkchain.core.raasr.RAASR;
import com.iflytek.sparkchain.core.raasr.RAASRCallbacks;
import com.selviro.ai.data.RAASRData;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.audio.FeatureLogger;

public final class RaasrListener implements RAASRCallbacks {
    /**
     * Set on the RAASRData built from the result, so the receiver knows which file the transcript
     * belongs to.
     */
    public final String audioFilePath;
    public final LongAudioRecognizer recognizer;

    public RaasrListener(LongAudioRecognizer recognizer, String str) {
        this.recognizer = recognizer;
        this.audioFilePath = str;
    }

    @Override
    public void onError(RAASR.RaAsrError error, Object stage) {
        FeatureLogger.logDebug("RAASRModelImplIf", "errorcode:" + error.getCode());
        FeatureLogger.logDebug("RAASRModelImplIf", "orderId:" + error.getOrderId());
        FeatureLogger.logDebug("RAASRModelImplIf", "errortag:" + (String) stage);
        // Stored even on failure, so the recognizer's orderId always names the latest order
        // reported back.
        this.recognizer.orderId = error.getOrderId();
        int failType = error.getFailType();
        this.recognizer.running = false;
        ChatEventListener chatEventListener = this.recognizer.errorListener;
        if (chatEventListener != null) {
            // errorListener receives the fail type here, not the error code that was logged above.
            chatEventListener.onText(String.valueOf(failType));
        }
    }

    @Override
    public void onProcess(double percent, double totalCommitDuration, double totalDuration, double audioProcessTime, Object stage) {
    }

    @Override
    public void onResult(RAASR.RaAsrResult result, Object stage) {
        int status = result.getStatus();
        String orderId = result.getOrderId();
        long originalDuration = result.getOriginalDuration();
        long realDuration = result.getRealDuration();
        int taskEstimateTime = result.getTaskEstimateTime();
        FeatureLogger.logDebug("RAASRModelImplIf", "OrderId:" + orderId);
        FeatureLogger.logDebug("RAASRModelImplIf", "orderResult:" + result.getOrderResult());
        FeatureLogger.logDebug("RAASRModelImplIf", "status:" + status);
        FeatureLogger.logDebug("RAASRModelImplIf", "tag:" + stage);
        FeatureLogger.logDebug("RAASRModelImplIf", "originalDuration:" + originalDuration);
        FeatureLogger.logDebug("RAASRModelImplIf", "realDuration:" + realDuration);
        FeatureLogger.logDebug("RAASRModelImplIf", "taskEstimateTime:" + taskEstimateTime);
        // Updated before any branch runs, so polls scheduled below read this order id.
        this.recognizer.orderId = orderId;
        String stageName = (String) stage;
        // Any negative status is final: the result code goes to errorListener, polling stops, and
        // no stage handling runs.
        if (status < 0) {
            this.recognizer.running = false;
            if (this.recognizer.errorListener != null) {
                int code = result.getCode();
                this.recognizer.errorListener.onText(String.valueOf(code));
            }
            if (this.recognizer.pollTask != null) {
                this.recognizer.pollTask.cancel(true);
                this.recognizer.pollTask = null;
                return;
            }
            return;
        }
        // The stage is the tag the request was issued with; pollResult issues FETCH. A tag other
        // than UPLOAD or FETCH does nothing, and a null tag throws NullPointerException from the
        // String switch.
        switch (stageName) {
            case "UPLOAD":
                // The start step waits the service's task estimate, in milliseconds.
                this.recognizer.scheduler.schedule(new ModelStartTask(this), taskEstimateTime, TimeUnit.MILLISECONDS);
                break;
            case "FETCH":
                // A new poller is created only when none is live, so repeated FETCH results do not
                // stack pollers. The first poll runs after taskEstimateTime ms and each later poll
                // 10000 ms after the previous one ends; for example, an estimate of 3000 gives a
                // poll at about 3 s and then one every 10 s.
                if (this.recognizer.pollTask == null || this.recognizer.pollTask.isCancelled() || this.recognizer.pollTask.isDone()) {
                    this.recognizer.pollTask = this.recognizer.scheduler.scheduleWithFixedDelay(new RaasrFetchTask(this), taskEstimateTime, 10000L, TimeUnit.MILLISECONDS);
                }
                // Status 4 is handled as the finished order; any other non-negative status only
                // keeps polling.
                if (status == 4) {
                    LongAudioRecognizer owner = this.recognizer;
                    String audioFilePath = this.audioFilePath;
                    String orderResult = result.getOrderResult();
                    // Builds the transcript from lattice -> json_1best -> st -> rt -> ws -> cw -> w
                    boolean parsed = false;
                    try {
                        // Each lattice entry is one sentence, and its json_1best field is itself a
                        // JSON string, so it is parsed a second time.
                        JSONArray lattice = new JSONObject(orderResult).getJSONArray("lattice");
                        ArrayList<RAASRData.RAASRPartData> parts = new ArrayList<>();
                        StringBuilder fullText = new StringBuilder();
                        // end keeps the last sentence's ed value, which becomes the total end
                        // time. With an empty lattice it stays 0 and the text is empty.
                        long end = 0L;
                        for (int i = 0; i < lattice.length(); i++) {
                            String best = lattice.getJSONObject(i).getString("json_1best");
                            JSONObject sentenceJson = new JSONObject(best).getJSONObject("st");
                            JSONArray rtArray = sentenceJson.getJSONArray("rt");
                            long begin = sentenceJson.getLong("bg");
                            end = sentenceJson.getLong("ed");
                            ArrayList<String> words = new ArrayList<>();
                            // Words from every rt, ws and cw level are joined without separators;
                            // for example, cw words "he" and "llo" give "hello".
                            for (int j = 0; j < rtArray.length(); j++) {
                                JSONArray wsArray = rtArray.getJSONObject(j).getJSONArray("ws");
                                for (int k = 0; k < wsArray.length(); k++) {
                                    JSONArray cwArray = wsArray.getJSONObject(k).getJSONArray("cw");
                                    for (int m = 0; m < cwArray.length(); m++) {
                                        words.add(cwArray.getJSONObject(m).getString("w"));
                                    }
                                }
                            }
                            StringBuilder sentence = new StringBuilder();
                            for (String word : words) {
                                sentence.append(word);
                            }
                            fullText.append(sentence.toString());
                            // Each part keeps its own sentence text with that sentence's bg and ed
                            // times.
                            parts.add(new RAASRData.RAASRPartData(sentence.toString(), begin, end));
                        }
                        RAASRData data = new RAASRData(orderId, end, fullText.toString(), parts);
                        data.setAudioFilePath(audioFilePath);
                        // Without a resultSink the parsed data is dropped, but the job still
                        // counts as parsed and onFinish is still sent.
                        if (owner.resultSink != null) {
                            FeatureLogger.logDebug("RAASRModelImplIf", "notifyRAASRData:" + data);
                            owner.resultSink.onResult(data);
                        }
                        parsed = true;
                    } catch (Exception e) {
                        // A parse failure is logged and reported as an error with the order's code
                        // instead of a finish. No result is delivered.
                        FeatureLogger.logDebug("RAASRModelImplIf", "dealRAASRResult:" + e.getMessage());
                    }
                    // Runs whether or not parsing succeeded, so running is cleared and polling
                    // stops in both cases.
                    this.recognizer.running = false;
                    ChatEventListener chatEventListener = this.recognizer.errorListener;
                    if (chatEventListener != null) {
                        if (parsed) {
                            chatEventListener.onFinish();
                        } else {
                            chatEventListener.onText(String.valueOf(result.getCode()));
                        }
                    }
                    // The poller is cancelled with interrupt; this break and the one below both
                    // leave the switch.
                    if (this.recognizer.pollTask != null) {
                        this.recognizer.pollTask.cancel(true);
                        this.recognizer.pollTask = null;
                        break;
                    }
                }
                break;
        }
    }
}
