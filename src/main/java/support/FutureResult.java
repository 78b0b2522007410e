package support;

/** A value a pending future completes with. */
public interface FutureResult {
}
