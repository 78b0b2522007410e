package media.util;

/** A byte array read big-endian from a position, with ID3 synchsafe integers. */
public final class ByteReader {
    public final byte[] data;
    private int position;

    public ByteReader(int size) {
        this.data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        return ((data[position++] & 0xFF) << 16) | ((data[position++] & 0xFF) << 8) | (data[position++] & 0xFF);
    }

    /** Four bytes of seven bits each, most significant first. */
    public int readSynchSafeInt() {
        int b1 = data[position++] & 0xFF;
        int b2 = data[position++] & 0xFF;
        int b3 = data[position++] & 0xFF;
        int b4 = data[position++] & 0xFF;
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }
}
