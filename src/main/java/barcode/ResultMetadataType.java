package barcode;

/** Keys of the extra facts attached to a decoded Result. */
public enum ResultMetadataType {
    BYTE_SEGMENTS,
    ERROR_CORRECTION_LEVEL,
    ERRORS_CORRECTED,
    SYMBOLOGY_IDENTIFIER
}
