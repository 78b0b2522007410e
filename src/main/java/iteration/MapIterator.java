package iteration;

import java.util.Iterator;

/** Iterates the entries of an observer map while it may change; removed entries are skipped. */
public interface MapIterator extends Iterator {
}
