package media.common;

/** A DRM provisioning or key request: the request body and the server to send it to. */
public final class DrmRequest {
    public final byte[] data;
    public final String defaultUrl;

    public DrmRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
