package app.view;

/** Something a posted task tells to redraw itself. */
public interface ViewRefresher {
    void refresh();
}
