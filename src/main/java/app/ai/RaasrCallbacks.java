package app.ai;

import com.iflytek.sparkchain.core.raasr.RAASR;
import com.iflytek.sparkchain.core.raasr.RAASRCallbacks;
import com.selviro.ai.data.RAASRData;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.audio.FeatureLogger;

/**
 * Callback handler for RAASR transcription results.
 * Handles upload completion, polling lifecycle, final result parsing,
 * and error delivery to the appropriate listeners.
 */
public final class RaasrCallbacks implements RAASRCallbacks {

    public final RaasrTranscriber owner;
    /**
     * Set at creation. The finished result uses it as the audio file path, while the owner's
     * orderId holds the task id.
     */
    public final String orderId;

    public RaasrCallbacks(RaasrTranscriber owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public final void onError(RAASR.RaAsrError result, Object tag) {
        FeatureLogger.logDebug("RAASRModelImplIf", "errorcode:" + result.getCode());
        FeatureLogger.logDebug("RAASRModelImplIf", "orderId:" + result.getOrderId());
        FeatureLogger.logDebug("RAASRModelImplIf", "errortag:" + (String) tag);

        // The owner's orderId and busy flag are updated, and the fail type is sent as text. Unlike
        // a negative code in onResult, this path leaves any poll schedule running.
        owner.orderId = result.getOrderId();
        int failType = result.getFailType();
        owner.busy = false;

        if (owner.errorListener != null) {
            owner.errorListener.onText(String.valueOf(failType));
        }
    }

    @Override
    public final void onProcess(double upload, double duration, double process, double upstream, Object tag) {
    }

    @Override
    public final void onResult(RAASR.RaAsrResult result, Object tag) {
        int code = result.getCode();
        String orderResult = result.getOrderResult();
        String status = result.getOstTaskStatus();
        String taskId = result.getOstTaskId();
        String sid = result.getOstSid();
        String taskType = result.getOstTaskType();
        String resultTag = (String) tag;
        long originalDuration = result.getOriginalDuration();
        long realDuration = result.getRealDuration();
        int estimateTime = result.getTaskEstimateTime();

        FeatureLogger.logDebug("RAASRModelImplIf", "code:" + code);
        FeatureLogger.logDebug("RAASRModelImplIf", "OrderId:" + taskId);
        FeatureLogger.logDebug("RAASRModelImplIf", "orderResult:" + orderResult);
        FeatureLogger.logDebug("RAASRModelImplIf", "status:" + status);
        FeatureLogger.logDebug("RAASRModelImplIf", "sid:" + sid);
        FeatureLogger.logDebug("RAASRModelImplIf", "taskType:" + taskType);
        FeatureLogger.logDebug("RAASRModelImplIf", "tag:" + resultTag);
        FeatureLogger.logDebug("RAASRModelImplIf", "originalDuration:" + originalDuration);
        FeatureLogger.logDebug("RAASRModelImplIf", "realDuration:" + realDuration);
        FeatureLogger.logDebug("RAASRModelImplIf", "taskEstimateTime:" + estimateTime);

        // Set first, so the next fetch uses the task id from this result.
        owner.orderId = taskId;

        // A null status also throws NumberFormatException, so it too counts as 0 and never as
        // finished.
        int taskStatus = 0;
        try {
            taskStatus = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            // a non-numeric status counts as 0
        }

        // Handle error result
        if (code < 0) {
            owner.busy = false;
            if (owner.errorListener != null) {
                int failType = result.getCode();
                owner.errorListener.onText(String.valueOf(failType));
            }
            Future future = owner.pollFuture;
            if (future != null) {
                future.cancel(true);
                owner.pollFuture = null;
            }
            return;
        }

        // Handle success result based on tag
        switch (resultTag) {
            case "UPLOAD":
                // Schedules one fetch after the server's estimate; for example, 3000 gives 3 s.
                // TaskRunnable type 0 runs it.
                owner.scheduler.schedule(
                        new TaskRunnable(0, this),
                        estimateTime, TimeUnit.MILLISECONDS);
                break;

            case "FETCH":
                // At most one poll schedule runs at a time: a new one starts only when none exists
                // or the last one ended. It first runs after the estimate, then 10 s after each
                // run ends. fetchResult stops after seven fetches.
                if (owner.pollFuture == null || owner.pollFuture.isCancelled() || owner.pollFuture.isDone()) {
                    owner.pollFuture = owner.scheduler.scheduleWithFixedDelay(
                            new ResultFetchTask(this), estimateTime, 10000, TimeUnit.MILLISECONDS);
                }

                // status 4: transcription finished
                if (taskStatus == 4) {
                    RaasrTranscriber resolved = owner;
                    String orderIdString = resolved.orderId;
                    String audioFilePath = this.orderId;
                    String jsonStr = result.getOrderResult();

                    boolean parsed = false;
                    try {
                        // Expected shape: lattice[].json_1best holds a JSON string with st.bg,
                        // st.ed and st.rt[].ws[].cw[].w.
                        JSONArray latticeArray = new JSONObject(jsonStr).getJSONArray("lattice");
                        ArrayList<RAASRData.RAASRPartData> partList = new ArrayList<>();
                        StringBuilder allText = new StringBuilder();
                        long lastEnd = 0L;

                        for (int i = 0; i < latticeArray.length(); i++) {
                            String innerJson = latticeArray.getJSONObject(i).getString("json_1best");
                            JSONObject sentence = new JSONObject(innerJson);
                            JSONObject st = sentence.getJSONObject("st");
                            JSONArray rtArray = st.getJSONArray("rt");
                            long start = st.getLong("bg");
                            long end = st.getLong("ed");

                            ArrayList<String> words = new ArrayList<>();
                            for (int j = 0; j < rtArray.length(); j++) {
                                JSONArray wsArray = rtArray.getJSONObject(j).getJSONArray("ws");
                                for (int k = 0; k < wsArray.length(); k++) {
                                    JSONArray cwArray = wsArray.getJSONObject(k).getJSONArray("cw");
                                    for (int m = 0; m < cwArray.length(); m++) {
                                        words.add(cwArray.getJSONObject(m).getString("w"));
                                    }
                                }
                            }
                            // Words join with no separator, and so do sentences: "he" and "llo"
                            // give "hello".
                            StringBuilder sb = new StringBuilder();
                            for (String word : words) {
                                sb.append(word);
                            }
                            String sentenceText = sb.toString();
                            allText.append(sentenceText);
                            partList.add(new RAASRData.RAASRPartData(sentenceText, start, end));
                            // lastEnd is the last entry's end, or 0 for an empty lattice.
                            lastEnd = end;
                        }

                        RAASRData data = new RAASRData(orderIdString, lastEnd, allText.toString(), partList);
                        data.setAudioFilePath(audioFilePath);

                        if (resolved.raasrListener != null) {
                            FeatureLogger.logDebug("RAASRModelImplIf", "notifyRAASRData:" + data);
                            resolved.raasrListener.onResult(data);
                        }
                        parsed = true;
                    } catch (Exception e) {
                        FeatureLogger.logDebug("RAASRModelImplIf", "dealRAASRResult:" + e.getMessage());
                        if (owner.errorListener != null) {
                            owner.errorListener.onText(String.valueOf(e.getMessage()));
                        }
                    }

                    owner.busy = false;
                    // A parse failure was reported above as an error, not as a finish.
                    if (parsed && owner.errorListener != null) {
                        owner.errorListener.onFinish();
                    }
                    Future future = owner.pollFuture;
                    if (future != null) {
                        future.cancel(true);
                        owner.pollFuture = null;
                    }
                }
                break;

            default:
                break;
        }
    }
}
