// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): one block of audio input.
package com.iflytek.aikit.core;

public class AiAudio {
    public final String encoding;
    public final byte[] data;
    public final AiStatus status;

    private AiAudio(String encoding, byte[] data, AiStatus status) {
        this.encoding = encoding;
        this.data = data;
        this.status = status;
    }

    public static Holder get(String encoding) {
        return new Holder(encoding);
    }

    public static class Holder {
        private final String encoding;
        private byte[] data;
        private AiStatus status = AiStatus.CONTINUE;

        Holder(String encoding) {
            this.encoding = encoding;
        }

        public Holder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Holder status(AiStatus status) {
            this.status = status;
            return this;
        }

        public AiAudio valid() {
            return new AiAudio(encoding, data, status);
        }
    }
}
