package extractor;

import java.io.IOException;

/** Reads one container format. */
public interface Extractor {
    /** Peeks at the start of the input; true when it is this extractor's format. */
    boolean sniff(DefaultExtractorInput input) throws IOException;

    void init(ExtractorOutput output);
}
