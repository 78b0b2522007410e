package surface;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import concurrent.CaptureCallback;
import future.FutureBridge;

/** Hands a surface future's outcome on to a capture callback. */
public final class SurfaceHelper {
    private SurfaceHelper() {
    }

    public static void configure(boolean propagateCancellation, FutureBridge input, CaptureCallback callback, Executor executor) {
        input.addListener(() -> {
            try {
                callback.set(input.get());
            } catch (ExecutionException e) {
                callback.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                callback.setException(e);
            }
        }, executor);
    }
}
