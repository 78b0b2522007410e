package futures;

/** Told how an asynchronous operation ended: with a value or with a failure. */
public interface DecodeSource {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
