/*
 * Completes an autofocus request by watching per-frame capture results. Each result's
 * CONTROL_AF_STATE is compared with the state seen on the previous frame, which is kept in the
 * shared FocusMeteringState. Once focusing is judged done on a frame captured after startTime, the
 * pending auto-cancel future is cancelled and the result completer receives a FocusResult.
 */
package app.core;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Future;

import capture.FocusResult;
import futures.ResultCompleter;

public final class AfStateChecker
        implements CaptureResultListener {
    public final FocusMeteringState request;
    public final boolean useAfState;
    /**
     * Results captured before startTime cannot finish the request, even when focus is already
     * marked done.
     */
    public final long startTime;

    public AfStateChecker(final FocusMeteringState request, final boolean useAfState, final long startTime) {
        this.request = request;
        this.useAfState = useAfState;
        this.startTime = startTime;
    }

    @Override
    public final boolean checkAfState(final TotalCaptureResult totalCaptureResult) {
        final Integer n = (Integer)totalCaptureResult.get((CaptureResult.Key)CaptureResult.CONTROL_AF_STATE);
        final FocusMeteringState request = this.request;
        final boolean useAfState = this.useAfState;
        // With no AF regions nothing here sets focusDone, so the request ends only if it was
        // already marked done.
        if (request.afRects.length > 0) {
            if (!useAfState || n == null) {
                request.focusSuccess = true;
                request.focusDone = true;
            }
            else if (request.afState == 3) {
                if (n == 4) {
                    request.focusSuccess = true;
                    request.focusDone = true;
                }
                else if (n == 5) {
                    request.focusSuccess = false;
                    request.focusDone = true;
                }
            }
        }
        if (request.focusDone && CameraController.isResultAfter(totalCaptureResult, this.startTime)) {
            final boolean success = request.focusSuccess;
            final Future future = request.autoCancelFuture;
            if (future != null) {
                future.cancel(true);
                request.autoCancelFuture = null;
            }
            final ResultCompleter completer = request.resultCompleter;
            if (completer != null) {
                completer.complete(new FocusResult(success));
                request.resultCompleter = null;
            }
            return true;
        }
        // request.afState must be non-null before the first call, since it is unboxed above and
        // has equals called here.
        if (!request.afState.equals(n) && n != null) {
            request.afState = n;
        }
        return false;
    }
}
