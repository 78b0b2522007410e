package media.extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

import media.io.SourceReadException;

/** Media input that can be peeked ahead without consuming it. */
public interface MediaInput {
    /** Peeks length bytes into target at offset; EOFException when the input ends first. */
    void peekFully(int offset, int length, byte[] target) throws SourceReadException, EOFException, InterruptedIOException;

    void advancePeekPosition(int length) throws SourceReadException, EOFException, InterruptedIOException;

    void resetPeekPosition();
}
