package media.id3;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import media.common.FrameFilter;

/** Decodes an ID3 tag into metadata with ExoPlayer's ID3 decoder; a null filter decodes every frame. */
public final class TagDecoder {
    private final Id3Decoder decoder;

    public TagDecoder(FrameFilter filter) {
        this.decoder = filter == null ? new Id3Decoder() : new Id3Decoder(filter::evaluate);
    }

    /** Decodes size bytes of data; null when the tag is malformed. */
    public Metadata decode(int size, byte[] data) {
        return decoder.decode(data, size);
    }
}
