package session;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.Map;

/** Capture request options collected before the request is built. */
public final class CaptureRequestBuilder {
    public final Map<CaptureRequest.Key, Object> options = new HashMap<>();

    public CaptureRequestBuilder setOption(CaptureRequest.Key key, Object value) {
        options.put(key, value);
        return this;
    }
}
