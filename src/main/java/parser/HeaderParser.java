package parser;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/** Tells an image's type from the first bytes of its data. */
public interface HeaderParser {
    ImageHeaderParser.ImageType getType(InputStream stream) throws IOException;
}
