package app.ai;

import app.viewmodel2.LiveDataObserver;

/**
 * Interface for controlling a speech model.
 * Allows starting/stopping speech processing and registering listeners.
 */
public interface SpeechController {
    boolean isActive();

    /**
     * Start and end listeners share StatusCallback; results go to a LiveDataObserver instead.
     */
    void setStartListener(StatusCallback listener);

    void setResultListener(LiveDataObserver listener);

    void setEndListener(StatusCallback listener);

    boolean isRunning();

    void start(String text, String modelType, boolean voiceMode, String audioPath);

    void stop();

    void release();
}
