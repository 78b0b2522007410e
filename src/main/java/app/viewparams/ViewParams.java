package app.viewparams;

/** The size of a list item's view: c is its width, d its height. */
public final class ViewParams {
    public final int c;
    public final int d;

    public ViewParams(int c, int d) {
        this.c = c;
        this.d = d;
    }
}
