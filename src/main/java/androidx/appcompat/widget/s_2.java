package androidx.appcompat.widget;

/**
 * How to set up a media codec: c the codec to use (its config), d_4 the MediaFormat, f the output
 * Surface (or null), g the MediaCrypto (or null), b the configure flags.
 */
public final class s_2 {
    public final Object c;
    public final Object d_4;
    public final Object f;
    public final Object g;
    public final int b;

    public s_2(Object codecConfig, Object mediaFormat, Object surface, Object crypto, int flags) {
        this.c = codecConfig;
        this.d_4 = mediaFormat;
        this.f = surface;
        this.g = crypto;
        this.b = flags;
    }
}
