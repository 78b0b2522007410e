package b3;

/** A detected ROM: b its name, c its version. */
public final class b_2 {
    public final int kind;
    public final int flags;
    public String b;
    public String c;

    public b_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "RomInfo{name=" + b + ", version=" + c + "}";
    }
}
