package app.settings;

/** Key functions as the JieLi earbuds code them, in KeyFunctionType order (NONE first). */
public enum KeyFunctionMapper {
    NONE(0),
    PREVIOUS_SONG(1),
    NEXT_SONG(2),
    PLAY_OR_PAUSE(3),
    ANSWER(4),
    HANG_UP(5),
    CALLBACK(6),
    INCREASE_VOLUME(7),
    DECREASE_VOLUME(8),
    TAKE_PHOTO(9),
    VOICE_ASSISTANT(10),
    GAME_MODE(11),
    ANC_SWITCH(12);

    public static final KeyFunctionMapper[] VALUES = values();

    /** The device code read back from the earbuds. */
    public final int code;
    /** The device code sent to the earbuds. */
    public final int value;

    KeyFunctionMapper(int code) {
        this.code = code;
        this.value = code;
    }

    public static KeyFunctionMapper toKeyFunction(KeyFunctionType function) {
        return function == null ? NONE : VALUES[function.ordinal()];
    }

    public static KeyFunctionMapper fromUiFunction(KeyFunctionType function) {
        return toKeyFunction(function);
    }
}
