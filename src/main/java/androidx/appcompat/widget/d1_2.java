package androidx.appcompat.widget;

/** Reads the style of a font entry: v() its weight, y() whether it is italic. */
public interface d1_2 {
    int v(Object font);

    boolean y(Object font);
}
