package app.settings;

/** Key functions with the codes of the earbud key map. */
public enum KeyFunction {
    NONE(0),
    PLAY_OR_PAUSE(1),
    NEXT_SONG(2),
    PREVIOUS_SONG(3),
    INCREASE_VOLUME(4),
    DECREASE_VOLUME(5),
    CALLBACK(6),
    GAME_MODE(7),
    ANC_SWITCH(8),
    VOICE_ASSISTANT(9);

    public final int value;

    KeyFunction(int value) {
        this.value = value;
    }

    /** The function with this device code; NONE for an unknown code. */
    public static KeyFunction fromValue(int value) {
        for (KeyFunction f : values()) {
            if (f.value == value) {
                return f;
            }
        }
        return NONE;
    }

    public static int toValue(KeyFunction function) {
        return function == null ? NONE.value : function.value;
    }
}
