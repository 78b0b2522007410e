// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): result callbacks of an ability.
package com.iflytek.aikit.core;

import java.util.List;

public interface AiListener {
    void onResult(int handleID, List<AiResponse> outputData, Object usrContext);

    void onEvent(int type, int handleID, List<AiResponse> eventData, Object usrContext);

    void onError(int handleID, int err, String msg, Object usrContext);
}
