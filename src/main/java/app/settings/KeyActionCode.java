package app.settings;

/** Key codes of the earbud key map: odd codes are the left earbud, even ones the right. */
public enum KeyActionCode {
    NONE(0),
    LEFT_CLICK(1),
    RIGHT_CLICK(2),
    LEFT_DOUBLE_CLICK(3),
    RIGHT_DOUBLE_CLICK(4),
    LEFT_TRIPLE_HIT(5),
    RIGHT_TRIPLE_HIT(6),
    LEFT_LONG_PRESS(7),
    RIGHT_LONG_PRESS(8),
    LEFT_FOUR_HIT(9),
    RIGHT_FOUR_HIT(10),
    LEFT_FIVE_HIT(11),
    RIGHT_FIVE_HIT(12);

    public final int value;

    KeyActionCode(int value) {
        this.value = value;
    }
}
