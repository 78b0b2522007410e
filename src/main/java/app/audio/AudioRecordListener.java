/*
 * Callbacks for recording events: start, a data chunk with its valid length, a level value, and
 * stop.
 */
package app.audio;

public interface AudioRecordListener {
    void onStart3();

    void onData(int length, byte[] data);

    void onLevel(double level);

    void onStop();
}
