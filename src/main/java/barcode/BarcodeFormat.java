package barcode;

/** The barcode symbologies the in-app readers decode. */
public enum BarcodeFormat {
    AZTEC
}
