/*
 * Holds one page of items as a raw list plus a finished flag, both fixed at construction; the list
 * is stored as passed.
 */
package app.media;

import java.util.ArrayList;

public final class ItemPage {
    public final boolean finished;
    public final ArrayList items;

    public ItemPage(ArrayList items, boolean finished) {
        this.finished = finished;
        this.items = items;
    }
}
