// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): TTS callbacks.
package com.iflytek.sparkchain.core.tts;

public interface TTSCallbacks {
    void onResult(TTS.TTSResult result, Object usrTag);

    void onError(TTS.TTSError error, Object usrTag);
}
