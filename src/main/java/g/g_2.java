package g;

/**
 * Delayed step of a cascading menu (kind 0): after hovering item, the popups after the hovered
 * menu's one close, starting at next, and the item's submenu opens in popup.
 */
public final class g_2 implements Runnable {
    public final Object owner;
    public final h_2 next;
    public final q_2 item;
    public final o_2 menu;
    public final int kind;

    public g_2(Object owner, h_2 next, q_2 item, o_2 menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object target = ((app.dispatch3.MultiCallback) owner).target;
        if (!(target instanceof i_2)) {
            return;
        }
        i_2 popup = (i_2) target;
        if (next != null) {
            int from = popup.i.indexOf(next);
            while (from >= 0 && popup.i.size() > from) {
                popup.i.remove(popup.i.size() - 1);
            }
        }
        if (item != null && item.sub != null) {
            popup.i.add(new h_2(item.sub));
        }
    }
}
