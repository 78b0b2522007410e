// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): one output item of the engine.
package com.iflytek.aikit.core;

public class AiResponse {
    private final String key;
    private final byte[] value;

    public AiResponse(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    public byte[] getValue() { return value; }
}
