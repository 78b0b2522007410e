/*
 * Events a player reports to its listener: prepare, start, pause, stop, seek, completion, error
 * and buffering progress.
 */
package app.audio;

public interface PlayerCallback {
    void onPrepared();

    void onCompletion();

    void onError();

    void onPause();

    void onSeekComplete();

    void onStart();

    void onStop();

    void onBufferingUpdate(int value);
}
