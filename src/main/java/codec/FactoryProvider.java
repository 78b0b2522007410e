/*
 * Declares one method that returns a CodecAdapter from its implementer.
 */
package codec;

public interface FactoryProvider {
   CodecAdapter getFactory();
}
