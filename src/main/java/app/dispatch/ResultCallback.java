package app.dispatch;

/** Told the outcome of a profile install: a result code with its data, and that the profile is compressed. */
public interface ResultCallback {
    void onResultReceived(int code, Object data);

    void logCompressedProfile();
}
