package lang;

/** Which side of a translation pair a language pick applies to. */
public enum LangDirection {
    SRC,
    OUT
}
