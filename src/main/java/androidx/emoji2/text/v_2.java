package androidx.emoji2.text;

import android.util.SparseArray;

/** A node of the emoji lookup tree: children by code point; a node that ends a sequence holds its emoji. */
public final class v_2 {
    private final SparseArray<v_2> children;
    public p_2 metadata;

    public v_2(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Adds the emoji's code points from start to end (inclusive) below this node. */
    public void a(p_2 emoji, int start, int end) {
        int codepoint = emoji.codepointAt(start);
        v_2 child = children.get(codepoint);
        if (child == null) {
            child = new v_2(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.a(emoji, start + 1, end);
        } else {
            child.metadata = emoji;
        }
    }

    public v_2 get(int codepoint) {
        return children.get(codepoint);
    }
}
