package androidx.lifecycle;

import java.util.concurrent.ConcurrentHashMap;

/** A registry of result listeners, each kept under its owner's tag (a_5); kind names the registry. */
public final class b0_2 {
    public final int kind;
    public final ConcurrentHashMap<String, Object> a_5 = new ConcurrentHashMap<>();

    public b0_2(int kind) {
        this.kind = kind;
    }
}
