package reedsolomon;

import app.prefs.ConfigHolder;

/**
 * A Galois field GF(size) built from a primitive polynomial, with exp/log tables for products;
 * zero and one are the field's constant polynomials.
 */
public final class GenericGF {
    public final int[] expTable;
    public final int[] logTable;
    public final ConfigHolder zero;
    public final ConfigHolder one;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new ConfigHolder(this, new int[]{0});
        this.one = new ConfigHolder(this, new int[]{1});
    }

    /** The multiplicative inverse of a nonzero a. */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
