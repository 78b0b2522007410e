package app.prefs;

/** A layout that layout listeners (offset and window-inset changes) are tied to. */
public interface LayoutTarget {
}
