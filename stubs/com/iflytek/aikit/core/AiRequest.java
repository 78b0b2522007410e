// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): the parameters and data of one engine call.
package com.iflytek.aikit.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiRequest {
    public final Map<String, Object> params;
    public final List<Object> payloads;

    private AiRequest(Map<String, Object> params, List<Object> payloads) {
        this.params = params;
        this.payloads = payloads;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, Object> params = new HashMap<>();
        private final List<Object> payloads = new ArrayList<>();

        public Builder param(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder param(String key, boolean value) {
            params.put(key, value);
            return this;
        }

        public Builder customText(String key, String value, int index) {
            params.put(key + "#" + index, value);
            return this;
        }

        public Builder payload(AiAudio audio) {
            payloads.add(audio);
            return this;
        }

        public AiRequest build() {
            return new AiRequest(new HashMap<>(params), new ArrayList<>(payloads));
        }
    }
}
