package mediacodec;

/** The codec chosen for a media format: its platform name. */
public final class CodecConfig {
    public final String codecName;

    public CodecConfig(String codecName) {
        this.codecName = codecName;
    }
}
