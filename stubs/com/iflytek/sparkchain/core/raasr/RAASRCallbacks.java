// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): RAASR callbacks.
package com.iflytek.sparkchain.core.raasr;

public interface RAASRCallbacks {
    void onResult(RAASR.RaAsrResult result, Object usrTag);

    void onError(RAASR.RaAsrError error, Object usrTag);

    void onProcess(double percent, double totalCommitDuration, double totalDuration, double audioProcessTime, Object usrTag);
}
