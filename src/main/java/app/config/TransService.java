package app.config;

/**
 * Holder of the AI side's speech output under the name the assistant screens use.
 */
public final class TransService {
    public static final AudioPlayerManager INSTANCE = AudioPlayerManager.INSTANCE;
    public static final AudioPlayerManager instance = INSTANCE;

    private TransService() {
    }
}
