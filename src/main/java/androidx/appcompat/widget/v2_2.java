package androidx.appcompat.widget;

/** Told when the recording it follows starts for the third-stage (streaming) phase. */
public interface v2_2 {
    void onStart3();
}
