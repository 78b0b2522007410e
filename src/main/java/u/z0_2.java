package u;

/** Outcome of an asynchronous camera step: onSuccess with its value, or x with the failure. */
public interface z0_2 {
    void onSuccess(Object value);

    void x(Throwable failure);
}
