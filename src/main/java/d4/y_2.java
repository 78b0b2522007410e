package d4;

/** Loads models of some kind into data an image decoder can read. */
public interface y_2 {
}
