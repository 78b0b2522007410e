package g;

/** One open popup of a cascading menu: b is the menu it shows. */
public final class h_2 {
    public final o_2 b;

    public h_2(o_2 menu) {
        this.b = menu;
    }
}
