package androidx.core.widget;

/** Marks a helper that serves as a view-related source in core2.DeviceManager's roles; it declares no method of its own. */
public interface j_2 {
}
