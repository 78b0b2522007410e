package app.decoder;

/**
 * Takes an output buffer back into its decoder's pool once the reader is done with it.
 */
public interface BufferOwner {
    void releaseBuffer(OutputBuffer outputBuffer);
}
