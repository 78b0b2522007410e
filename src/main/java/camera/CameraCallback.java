package camera;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;

import concurrent.CaptureCallback;
import session.CaptureRequestBuilder;

/** Zoom control of one camera: the zoom range, the crop region it sets on each request. */
public interface CameraCallback {
    float getMinZoomRatio();

    float getMaxZoomRatio();

    Rect getActiveArraySize();

    void applyCropRegion(CaptureRequestBuilder builder);

    void onCaptureResult(TotalCaptureResult result);

    void setZoomRatio(float zoomRatio, CaptureCallback callback);

    void resetZoom();
}
