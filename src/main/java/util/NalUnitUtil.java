package util;

/** H.264/H.265 NAL unit constants. */
public final class NalUnitUtil {
    /** The Annex B start code written before each NAL unit. */
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};

    private NalUnitUtil() {
    }
}
