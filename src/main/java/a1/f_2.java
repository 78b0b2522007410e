package a1;

/** One font of a font family: b its weight, c whether it is italic. */
public final class f_2 {
    public final int b;
    public final boolean c;

    public f_2(int weight, boolean italic) {
        this.b = weight;
        this.c = italic;
    }
}
