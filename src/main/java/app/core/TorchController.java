package app.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

import futures.ResultCompleter;

/**
 * Switches the flash light of one camera; requests run on executor and report to the
 * completer (null on success, the error otherwise).
 */
public final class TorchController {
    public final Executor executor;
    public final Context context;
    public final String cameraId;

    public TorchController(Executor executor, Context context, String cameraId) {
        this.executor = executor;
        this.context = context;
        this.cameraId = cameraId;
    }

    public void enableTorch(ResultCompleter completer, boolean enable) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            manager.setTorchMode(cameraId, enable);
            completer.complete(null);
        } catch (CameraAccessException | RuntimeException e) {
            completer.fail(e);
        }
    }
}
