package request;

/**
 * Options of one permission or picker request, read when the request is dispatched: the result
 * callback and whether it is called (callers name them mResultCallback/mCallbackEnabled or
 * callback/enabled; both pairs are kept).
 */
public final class RequestConfig {
    public Object mResultCallback;
    public boolean mCallbackEnabled;
    public Object callback;
    public boolean enabled;
}
