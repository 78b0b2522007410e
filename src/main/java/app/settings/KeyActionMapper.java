package app.settings;

/** Key gestures as the JieLi earbuds code them, in ClickType order (NONE first). */
public enum KeyActionMapper {
    NONE(0),
    CLICK(1),
    DOUBLE_CLICK(2),
    TRIPLE_HIT(3),
    LONG_PRESS(4),
    FOUR_HIT(5);

    public static final KeyActionMapper[] VALUES = values();

    /** The device code read back from the earbuds. */
    public final int code;
    /** The device code sent to the earbuds. */
    public final int value;

    KeyActionMapper(int code) {
        this.code = code;
        this.value = code;
    }

    /** The device gesture for a UI gesture; NONE for one the device lacks. */
    public static KeyActionMapper toKeyAction(ClickType click) {
        if (click != null) {
            for (KeyActionMapper m : VALUES) {
                if (m.name().equals(click.name())) {
                    return m;
                }
            }
        }
        return NONE;
    }

    public static KeyActionMapper fromUiAction(ClickType click) {
        return toKeyAction(click);
    }
}
