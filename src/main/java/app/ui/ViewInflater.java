package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates list item layouts with the inflater of the list they go into. */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** Inflates layout in context's inflater, with root's layout params; attached when attach. */
    public static View inflate(View context, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
    }
}
