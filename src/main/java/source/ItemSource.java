package source;

/** Type of an object that supplies items to a pool or adapter. */
public interface ItemSource {
}
