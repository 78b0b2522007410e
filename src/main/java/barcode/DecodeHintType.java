package barcode;

/** Keys of the optional hints map handed to a Reader. */
public enum DecodeHintType {
    /** A callback told about each result point found while decoding. */
    NEED_RESULT_POINT_CALLBACK
}
