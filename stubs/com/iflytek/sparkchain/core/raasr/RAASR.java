// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): recorded-audio transcription (RAASR).
package com.iflytek.sparkchain.core.raasr;

import com.iflytek.sparkchain.core.SparkChainUnavailable;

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

    /** No transcription service is reachable: the upload is refused and no callback runs. */
    public int uploadAsync(String audioPath, String fileName, Object usrTag) {
        return SparkChainUnavailable.refuse("RAASR upload of " + fileName);
    }

    public int getResultOnceAsync(String orderId, Object usrTag) {
        return SparkChainUnavailable.refuse("RAASR result of " + orderId);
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
