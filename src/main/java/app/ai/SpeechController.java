package app.ai;

import app.viewmodel2.LiveDataObserver;

/**
 * Interface for controlling a speech model.
 * Allows starting/stopping speech processing and registering listeners.
 */
public interface SpeechController {
    boolean isActive();

    /**
     * Data and interp-time listeners share StatusCallback; errors go to a LiveDataObserver instead.
     */
    void setDataListener(StatusCallback listener);

    void setErrorListener(LiveDataObserver listener);

    void setInterpCallback(StatusCallback listener);

    boolean isRunning();

    void start(String text, String modelType, boolean voiceMode, String audioPath);

    void stopRecognition();

    void release();
}
