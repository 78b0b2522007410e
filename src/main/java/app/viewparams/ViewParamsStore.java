package app.viewparams;

import java.util.ArrayList;
import java.util.List;

/** The sizes of a list's item views by position, so a preview can return to the size it opened from. */
public final class ViewParamsStore {
    public static final List<ViewParams> items = new ArrayList<>();

    private ViewParamsStore() {
    }

    /** The stored params of the item at position, or null when none are stored there. */
    public static ViewParams get(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
