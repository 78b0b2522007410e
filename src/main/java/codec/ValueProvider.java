/*
 * Declares one method that returns a value typed only as Object.
 */
package codec;

public interface ValueProvider {
   Object getValue();
}
