package androidx.activity.result;

/** A pick-media request: the MIME type (or media type) of what may be picked; null means images. */
public final class i_2 {
    public final Object mediaType;

    public i_2(Object mediaType) {
        this.mediaType = mediaType;
    }
}
