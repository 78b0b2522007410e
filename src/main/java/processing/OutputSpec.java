package processing;

/** How one processed output relates to the input: its rotation offset and whether it is mirrored. */
public final class OutputSpec {
    public final int rotationOffset;
    public final boolean mirrored;

    public OutputSpec(int rotationOffset, boolean mirrored) {
        this.rotationOffset = rotationOffset;
        this.mirrored = mirrored;
    }
}
