package source;

/** Constants of the composite media sources. */
public final class MediaConstants {
    /** Period uid reported for a period of a placeholder timeline until the real one arrives. */
    public static final Object MASKING_PERIOD_UID = new Object();

    private MediaConstants() {
    }
}
