package app.settings;

/** Earbud key gestures shown in key settings; the switches read the ordinal (NONE first). */
public enum ClickType {
    NONE,
    CLICK,
    DOUBLE_CLICK,
    TRIPLE_HIT,
    LONG_PRESS,
    FOUR_HIT,
    FIVE_HIT
}
