package androidx.activity.result;

/** Activity-result callback whose method is c(result). */
public interface a_2 extends ActivityResultCallback<Object> {
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}
