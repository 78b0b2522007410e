package codec;

/** Builds the codec wrapper a media renderer decodes with. */
public interface CodecAdapter {
}
