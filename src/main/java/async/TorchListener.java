package async;

import futures.ResultCompleter;

/** Starts switching the torch and completes the completer when done; returns a debug label. */
public interface TorchListener {
    String enableTorch(ResultCompleter completer);
}
