package androidx.lifecycle;

/** A view-model factory that is told again when a stored model is handed out a second time. */
public interface y0_2 extends x0_2 {
}
