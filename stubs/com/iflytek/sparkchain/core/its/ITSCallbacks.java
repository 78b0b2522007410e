// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): ITS callbacks.
package com.iflytek.sparkchain.core.its;

public interface ITSCallbacks {
    void onResult(ITS.ITSResult result, Object usrTag);

    void onError(ITS.ITSError error, Object usrTag);
}
