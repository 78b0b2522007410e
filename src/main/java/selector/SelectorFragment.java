package selector;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.MediaCallback;

/** The picture selector's grid page. */
public class SelectorFragment extends MediaCallback {
    public RecyclerView.Adapter adapter;

    /** The "original image" box changed: the grid redraws its selection state. */
    public void onOriginalCheckChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
