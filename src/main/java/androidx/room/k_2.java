package androidx.room;

import java.util.Set;

/** Observer of table changes. a() tells whether it listens for another process (and is then skipped here). */
public abstract class k_2 {
    public final String[] tables;

    protected k_2(String... tables) {
        this.tables = tables;
    }

    public boolean a() {
        return false;
    }

    /** Some of the observed tables changed. */
    public abstract void onInvalidated(Set<String> tables);
}
