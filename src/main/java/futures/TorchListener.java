package futures;

/** Hands the completer of a new future to the code that completes it; returns a debug label. */
public interface TorchListener {
    String onSessionCancelled(ResultCompleter completer);
}
