package nb;

/** Receives one pair of strings (a source and what it resolved to). */
public interface b_2 {
    void i(String key, String value);
}
