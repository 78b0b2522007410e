package symbol;

/**
 * The Data Matrix (ECC 200) symbol sizes: rows and columns of the whole symbol and of each data
 * region, as ISO/IEC 16022 lists them.
 */
public final class SymbolVersion {
    public static final SymbolVersion[] VERSIONS = {
            new SymbolVersion(10, 10, 8, 8), new SymbolVersion(12, 12, 10, 10),
            new SymbolVersion(14, 14, 12, 12), new SymbolVersion(16, 16, 14, 14),
            new SymbolVersion(18, 18, 16, 16), new SymbolVersion(20, 20, 18, 18),
            new SymbolVersion(22, 22, 20, 20), new SymbolVersion(24, 24, 22, 22),
            new SymbolVersion(26, 26, 24, 24), new SymbolVersion(32, 32, 14, 14),
            new SymbolVersion(36, 36, 16, 16), new SymbolVersion(40, 40, 18, 18),
            new SymbolVersion(44, 44, 20, 20), new SymbolVersion(48, 48, 22, 22),
            new SymbolVersion(52, 52, 24, 24), new SymbolVersion(64, 64, 14, 14),
            new SymbolVersion(72, 72, 16, 16), new SymbolVersion(80, 80, 18, 18),
            new SymbolVersion(88, 88, 20, 20), new SymbolVersion(96, 96, 22, 22),
            new SymbolVersion(104, 104, 24, 24), new SymbolVersion(120, 120, 18, 18),
            new SymbolVersion(132, 132, 20, 20), new SymbolVersion(144, 144, 22, 22),
            new SymbolVersion(8, 18, 6, 16), new SymbolVersion(8, 32, 6, 14),
            new SymbolVersion(12, 26, 10, 24), new SymbolVersion(12, 36, 10, 16),
            new SymbolVersion(16, 36, 14, 16), new SymbolVersion(16, 48, 14, 22)
    };

    public final int symbolRows;
    public final int symbolColumns;
    public final int regionRows;
    public final int regionColumns;

    private SymbolVersion(int symbolRows, int symbolColumns, int regionRows, int regionColumns) {
        this.symbolRows = symbolRows;
        this.symbolColumns = symbolColumns;
        this.regionRows = regionRows;
        this.regionColumns = regionColumns;
    }
}
