package volume;

/** Earbud volume steps; value is the seek bar position and device byte, level the same as an int. */
public enum VolumeLevel {
    QUIET_VOLUME((byte) 0),
    LOW_VOLUME((byte) 1),
    NORMAL_VOLUME((byte) 2),
    HIGH_VOLUME((byte) 3);

    public final byte value;
    public final int level;

    VolumeLevel(byte value) {
        this.value = value;
        this.level = value;
    }
}
