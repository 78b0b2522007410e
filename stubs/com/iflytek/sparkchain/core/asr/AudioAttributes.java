// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): the audio format of an ASR session.
package com.iflytek.sparkchain.core.asr;

public class AudioAttributes {
    public int sampleRate = 16000;
    public String encoding = "raw";
    public int channels = 1;
    public int bitDepth = 16;
}
