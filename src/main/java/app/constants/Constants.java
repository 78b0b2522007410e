package app.constants;

/**
 * Constants of the AI side: play types stored under the *_play_type preferences (0 earphone,
 * 1 speaker), server types, licence values and the recordings folder.
 */
public final class Constants {
    public static final String TAG = "SelviroAI";

    /** Play types: the earphone (Bluetooth) is the default, the speaker the alternative. */
    public static final int PLAY_TYPE_DEFAULT = 0;
    public static final int DEFAULT_PLAY_TYPE = PLAY_TYPE_DEFAULT;
    public static final int PLAY_TYPE_BT = PLAY_TYPE_DEFAULT;
    public static final int PLAY_TYPE_T_P = PLAY_TYPE_DEFAULT;
    public static final int PLAY_TYPE_A = PLAY_TYPE_DEFAULT;
    public static final int PLAY_TYPE_ALT = 1;
    public static final int PLAY_TYPE_B = PLAY_TYPE_ALT;

    /** Server choice (0 follows the system language). */
    public static final int SERVER_DOMESTIC = 1;
    public static final int SERVER_OVERSEAS = 2;
    public static final int SERVER_TYPE_CHINA = SERVER_DOMESTIC;
    public static final int SERVER_TYPE_OTHER = SERVER_OVERSEAS;

    /** Licence server kinds (remaining count): 0 domestic only, 1 overseas only, 2 either. */
    public static final int TYPE_OVERSEAS = 1;
    public static final int TYPE_AUTO = 2;
    public static final int REMAINING_UNLIMITED = TYPE_AUTO;

    /** Authorisation state and the licence type bound to a login. */
    public static final int AUTHORIZED = 1;
    public static final int LOGIN_MODE = 2;

    /** Values meaning "never saved". */
    public static final int DEFAULT_INT = -1;
    public static final String DEFAULT_STRING = "";
    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PROMPT = "";

    /** Folder under the app's files dir for recorded and converted audio. */
    public static final String AUDIO_DIR = "/audio/";
    public static final String audioDir = AUDIO_DIR;

    private Constants() {
    }
}
