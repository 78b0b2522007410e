package f8;

/** Told when a location task finishes, successfully or not. */
public interface LocationCallback {
    void onComplete(LocationTask task);
}
