package app.core;

import android.hardware.camera2.params.MeteringRectangle;

import java.util.concurrent.Future;

import futures.ResultCompleter;

/**
 * A running focus-and-metering request: its AF regions, the last AF state seen, the outcome,
 * the timeout to cancel and the completer that reports the result.
 */
public final class FocusMeteringState {
    public MeteringRectangle[] afRects = new MeteringRectangle[0];
    public Integer afState = 0;
    public boolean focusSuccess;
    public boolean focusDone;
    public Future autoCancelFuture;
    public ResultCompleter resultCompleter;
}
