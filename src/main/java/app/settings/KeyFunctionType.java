package app.settings;

/** What an earbud key gesture does, as the key settings screen lists it (ordinal picks the label). */
public enum KeyFunctionType {
    NONE,
    PREVIOUS_SONG,
    NEXT_SONG,
    PLAY_OR_PAUSE,
    ANSWER,
    HANG_UP,
    CALLBACK,
    INCREASE_VOLUME,
    DECREASE_VOLUME,
    TAKE_PHOTO,
    VOICE_ASSISTANT,
    GAME_MODE,
    ANC_SWITCH
}
