package fe;

/** A node of a parsed document, as NodeMapper converts values to. */
public interface Element {
}
