/*
 * Declares one method that turns any item into a String.
 */
package wheel;

public interface ItemFormatter {
   String formatItem(Object item);
}
