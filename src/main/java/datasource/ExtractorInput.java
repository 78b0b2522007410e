package datasource;

import java.io.IOException;

/** A source of media bytes read in order (a data source once opened). */
public interface ExtractorInput {
    /** Reads up to length bytes into buffer at offset; returns the count, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
