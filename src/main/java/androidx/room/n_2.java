package androidx.room;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import iteration.MapIterator;

/** Tracks which observers want to hear about table changes: k maps each observer to its wrapper (and is the lock). */
public final class n_2 {
    /** Observer to wrapper map; iterating works on a snapshot, so changes during a pass are safe. */
    public static final class ObserverMap implements Iterable<Map.Entry<k_2, l_2>> {
        private final LinkedHashMap<k_2, l_2> map = new LinkedHashMap<>();

        public synchronized void put(k_2 observer, l_2 wrapper) {
            map.put(observer, wrapper);
        }

        public synchronized l_2 remove(k_2 observer) {
            return map.remove(observer);
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized Iterator<Map.Entry<k_2, l_2>> iterator() {
            Iterator<Map.Entry<k_2, l_2>> snapshot = new ArrayList<>(map.entrySet()).iterator();
            return (Iterator<Map.Entry<k_2, l_2>>) (Iterator<?>) new Entries(snapshot);
        }
    }

    private static final class Entries implements MapIterator {
        private final Iterator<Map.Entry<k_2, l_2>> it;

        Entries(Iterator<Map.Entry<k_2, l_2>> it) {
            this.it = it;
        }

        @Override
        public boolean hasNext() {
            return it.hasNext();
        }

        @Override
        public Object next() {
            return it.next();
        }
    }

    public final ObserverMap k = new ObserverMap();

    public void addObserver(k_2 observer) {
        k.put(observer, new l_2(observer));
    }

    public void removeObserver(k_2 observer) {
        k.remove(observer);
    }
}
