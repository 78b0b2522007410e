/*
 * Runnable that posts a captured list to the WhiteNoiseViewModel's results, so the list can be
 * built on one thread and handed over from another.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

public final class ListUpdateTask implements Runnable {
    public final int type;
    public final WhiteNoiseViewModel owner;
    public final List items;

    public ListUpdateTask(WhiteNoiseViewModel owner, ArrayList items, int type) {
        this.type = type;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // Both branches post the same list to results, so the type does not change what happens.
        switch (this.type) {
            case 0:
                this.owner.results.postValue(this.items);
                break;
            default:
                this.owner.results.postValue(this.items);
                break;
        }
    }
}
