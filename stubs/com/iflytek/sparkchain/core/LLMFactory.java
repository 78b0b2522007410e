// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): builds LLM sessions.
package com.iflytek.sparkchain.core;

public final class LLMFactory {
    private LLMFactory() {
    }

    public static LLM textGeneration(LLMConfig config, Memory memory) {
        return new LLM("textGeneration", config, memory);
    }

    public static LLM imageUnderstanding(LLMConfig config, Memory memory) {
        return new LLM("imageUnderstanding", config, memory);
    }

    public static LLM imageGeneration(int width, int height) {
        return new LLM("imageGeneration " + width + "x" + height, null, null, width, height);
    }
}
