package extractor;

import java.io.EOFException;

import playback.ExtractorException;

/** Reads one container format. */
public interface Extractor {
    /**
     * Peeks at the start of the input; true when it is this extractor's format. EOFException: the
     * input is too short for the format; ExtractorException: reading the input failed.
     */
    boolean sniff(DefaultExtractorInput input) throws EOFException, ExtractorException;

    void init(ExtractorOutput output);
}
