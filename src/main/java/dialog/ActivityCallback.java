package dialog;

/** Receives the choice made in the language dialog (the record list's import language). */
public interface ActivityCallback {
}
