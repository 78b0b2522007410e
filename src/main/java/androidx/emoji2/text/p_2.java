package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.permission.PermissionMediaHelper;

/** One emoji of an emoji font's metadata: c() its id (the code point it is drawn for), b() how many code points form it. */
public final class p_2 {
    public final PermissionMediaHelper repo;
    public final int index;
    private final MetadataItem item;

    public p_2(PermissionMediaHelper repo, int index) {
        this.repo = repo;
        this.index = index;
        if (!(repo.primary instanceof MetadataList)) {
            throw new IllegalStateException("The emoji source holds no metadata list");
        }
        this.item = ((MetadataList) repo.primary).list(index);
    }

    public int c() {
        return item.id();
    }

    public int b() {
        return item.codepointsLength();
    }

    /** The i-th code point of the emoji's sequence. */
    public int codepointAt(int i) {
        return item.codepoints(i);
    }
}
