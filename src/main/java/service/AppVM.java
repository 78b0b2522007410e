package service;

/** App-wide state shared by the AI screens: whether cloud TTS plays through the speaker. */
public final class AppVM {
    public static final AppVM instance = new AppVM();
    public volatile boolean cloudTtsSpeaker = true;

    private AppVM() {
    }
}
