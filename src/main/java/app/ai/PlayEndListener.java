package app.ai;

/**
 * Registered with the TTS model to hear when playback ends; TtsEvent carries which.
 */
public interface PlayEndListener {
}
