package extractor;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors to try on a stream, given its URI and response headers. */
public interface ExtractorFactory {
    Extractor[] createExtractors(Uri uri, Map headers);
}
