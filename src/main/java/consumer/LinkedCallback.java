package consumer;

import android.util.Log;

import futures.DecodeSource;

/**
 * Hears whether a camera consumer got its output; kind 17 is a surface processor node: the
 * output is logged when ready, a failure to provide it is reported as a warning.
 */
public final class LinkedCallback implements DecodeSource {
    public final int kind;
    public final Object owner;

    public LinkedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object output) {
        Log.d("SurfaceProcessorNode", "Consumer output ready: " + output);
    }

    @Override
    public void onFailure(Throwable failure) {
        Log.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", failure);
    }
}
