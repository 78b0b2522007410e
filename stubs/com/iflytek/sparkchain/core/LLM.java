// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): a Spark LLM session.
package com.iflytek.sparkchain.core;

public class LLM {
    public final String kind;
    public final LLMConfig config;
    public final Memory memory;
    private LLMCallbacks callbacks;

    LLM(String kind, LLMConfig config, Memory memory) {
        this.kind = kind;
        this.config = config;
        this.memory = memory;
    }

    public void registerLLMCallbacks(LLMCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Asynchronous request; no answer can come, so the request is refused and no callback runs. */
    public int arun(String question, Object usrTag) {
        return SparkChainUnavailable.refuse("LLM " + kind);
    }

    public int stop() {
        return 0;
    }

    public void clearHistory() {
        if (memory != null) memory.clear();
    }
}
