package app.chat.adapter;

/**
 * The owner of a language pick: set as the language list adapter's payload, it tells the
 * click which screen, pop-up and direction (input or output language) the pick is for.
 */
public interface LanguageHolder {
}
