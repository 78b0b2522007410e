package app.http;

/** A parsed content type (such as "image/*") for a request body. */
public final class ContentType {
    public final okhttp3.MediaType delegate;

    public ContentType(okhttp3.MediaType delegate) {
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
