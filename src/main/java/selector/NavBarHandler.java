package selector;

import app.callback.MediaCallback;

/** Listener of the picker's bottom bar; type 0 serves a SelectorFragment, other types a PreviewFragment. */
public class NavBarHandler {
    public final MediaCallback target;
    public final int type;

    public NavBarHandler(MediaCallback target, int type) {
        this.target = target;
        this.type = type;
    }
}
