package json;

/** Where JSON text comes from: a byte stream (read as UTF-8) or a character stream. */
public interface JsonSource {
}
