package androidx.emoji2.text;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Reads an image's header from a buffer with one parser at a time (g). */
public final class u_2 {
    public final ByteBuffer buffer;

    public u_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** The image type parser finds, or UNKNOWN when it cannot tell. */
    public ImageHeaderParser.ImageType g(Object parser) throws IOException {
        if (!(parser instanceof ImageHeaderParser)) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        buffer.rewind();
        try {
            return ((ImageHeaderParser) parser).getType(buffer);
        } finally {
            buffer.rewind();
        }
    }
}
