package common;

/** A 2D matrix of bits (true = black), stored as rows of 32-bit words. */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[this.rowSize * height];
    }

    public final boolean get(int x, int y) {
        return ((this.bits[y * this.rowSize + x / 32] >>> (x & 31)) & 1) != 0;
    }

    public final void set(int x, int y) {
        this.bits[y * this.rowSize + x / 32] |= 1 << (x & 31);
    }
}
