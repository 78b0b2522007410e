// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): LLM session settings.
package com.iflytek.sparkchain.core;

public class LLMConfig {
    public String domain;
    public String url;
    public int maxToken;

    public static LLMConfig builder() {
        return new LLMConfig();
    }

    public LLMConfig domain(String domain) {
        this.domain = domain;
        return this;
    }

    public LLMConfig url(String url) {
        this.url = url;
        return this;
    }

    public LLMConfig maxToken(int maxToken) {
        this.maxToken = maxToken;
        return this;
    }
}
