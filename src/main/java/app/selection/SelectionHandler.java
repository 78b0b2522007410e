package app.selection;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the choice made in an EQ preset selection dialog: labels are the rows shown, items the
 * presets behind them, selectedIndex the row chosen (initially the current preset).
 */
public final class SelectionHandler {
    public final androidx.appcompat.widget.y_2 host;
    public final List items;
    public final ArrayList labels;
    public int selectedIndex;

    public SelectionHandler(androidx.appcompat.widget.y_2 host, List items, int selectedIndex, ArrayList labels) {
        this.host = host;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.labels = labels;
    }

    /** Takes the row the user picked; rows outside the list are ignored. */
    public void onSelect(int position) {
        if (position >= 0 && position < labels.size()) {
            selectedIndex = position;
        }
    }

    /** The preset of the chosen row, or null when there is none. */
    public Object getSelected() {
        return items != null && selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }
}
