package playback;

import java.io.IOException;

/** No extractor could read a media stream, or one failed while reading it. */
public class ExtractorException extends IOException {
    public ExtractorException(String message) {
        super(message);
    }
}
