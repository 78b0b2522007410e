/*
 * Holds four header values and stores them as a 24-byte big-endian record: version and status as
 * ints, then timestamp and size as longs. readFrom and writeTo use the same order, so a header
 * written to a file reads back equal under equals(), which compares all four values; hashCode
 * covers the same four.
 */
package app.dispatch;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int version;
    public final int status;
    public final long timestamp;
    public final long size;

    /**
     * Constructor order is timestamp, size, version, status, unlike the order used in the file.
     */
    public FileHeader(long j, long j2, int i, int i2) {
        this.version = i;
        this.status = i2;
        this.timestamp = j;
        this.size = j2;
    }

    /**
     * A file shorter than 24 bytes ends in EOFException, and bytes after the 24th are ignored.
     */
    public static FileHeader readFrom(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int version = in.readInt();
            int status = in.readInt();
            return new FileHeader(
                    in.readLong(),
                    in.readLong(),
                    version,
                    status);
        }
    }

    public final void writeTo(File file) throws IOException {
        file.delete();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(this.version);
            out.writeInt(this.status);
            out.writeLong(this.timestamp);
            out.writeLong(this.size);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && (o instanceof FileHeader)) {
            FileHeader other = (FileHeader) o;
            return this.status == other.status && this.timestamp == other.timestamp && this.version == other.version && this.size == other.size;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.status, this.timestamp, this.version, this.size);
    }
}
