package eq;

/** The EQ presets: index as the earbuds report it, with each preset's gain (dB) per DEFAULT_FREQ band. */
public enum DeviceCommand {
    ORIGINAL_SOUND(0, new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
    LOW_FREQUENCY_ENHANCE(1, new float[]{6, 5, 4, 2, 0, 0, 0, 0, 0, 0}),
    VOICE_ENHANCE(2, new float[]{-2, -1, 0, 2, 4, 4, 3, 1, 0, -1}),
    BALANCE(3, new float[]{2, 1, 0, 0, 0, 0, 0, 0, 1, 2}),
    HIGH_FREQUENCY_ENHANCE(4, new float[]{0, 0, 0, 0, 0, 1, 2, 4, 5, 6}),
    DYNAMIC_ENHANCE(5, new float[]{4, 3, 1, 0, -1, -1, 0, 1, 3, 4});

    private final int index;
    private final float[] gain;

    DeviceCommand(int index, float[] gain) {
        this.index = index;
        this.gain = gain;
    }

    public int getIndex() {
        return index;
    }

    /** The band centre frequencies (Hz) the gains apply to. */
    public int[] getFreq() {
        return EqSpKeys.DEFAULT_FREQ.clone();
    }

    public float[] getGain() {
        return gain.clone();
    }
}
