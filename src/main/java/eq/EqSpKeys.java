package eq;

/** EQ band layout and the preference keys the EQ screens store per device. */
public final class EqSpKeys {
    /** Centre frequencies (Hz) of the ten EQ bands. */
    public static final int[] DEFAULT_FREQ = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    private EqSpKeys() {
    }

    /** Key of the EQ index last chosen on the device with this address. */
    public static String getEqCheckedSpKey(String address) {
        return "eq_checked_index_" + address;
    }
}
