package androidx.room;

import java.util.HashSet;
import java.util.Set;

/** An observer as registered: b(tables) tells it about the changed tables among those it observes. */
public final class l_2 {
    public final k_2 observer;
    private final Set<String> observed = new HashSet<>();

    public l_2(k_2 observer) {
        this.observer = observer;
        for (String table : observer.tables) {
            observed.add(table.toLowerCase(java.util.Locale.US));
        }
    }

    public void b(String[] changedTables) {
        Set<String> hit = new HashSet<>();
        for (String table : changedTables) {
            if (observed.contains(table.toLowerCase(java.util.Locale.US))) {
                hit.add(table);
            }
        }
        if (!hit.isEmpty()) {
            observer.onInvalidated(hit);
        }
    }
}
