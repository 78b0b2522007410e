package app.dispatch3;

/** Kind of an animation cache file, by its file extension (a). */
public enum b_2 {
    JSON(".json"),
    ZIP(".zip");

    public final String a;

    b_2(String extension) {
        this.a = extension;
    }
}
