package g;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the app's own toolbar (its bundled copy of the menu code): a_5 is its action menu view,
 * G the holder of the menu providers registered on it.
 */
public class Toolbar {
    public final ActionMenuView a_5 = new ActionMenuView();
    public final MenuProviders G = new MenuProviders();

    /** Menu providers registered on a toolbar, in the order they were added. */
    public static final class MenuProviders {
        public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    }
}
