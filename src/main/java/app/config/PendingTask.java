package app.config;

/**
 * One queued TTS request of TtsManager: tag, text, language and speed.
 */
public final class PendingTask {
    public final String tag;
    public final String text;
    public final String language;
    public final int speed;

    public PendingTask(String tag, String text, String language, int speed) {
        this.tag = tag;
        this.text = text;
        this.language = language;
        this.speed = speed;
    }
}
