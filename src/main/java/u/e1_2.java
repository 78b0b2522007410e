package u;

/** Told when a session config can no longer be used, for example because its surface closed. */
public interface e1_2 {
    void onError(h1_2 config, int error);
}
