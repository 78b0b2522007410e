package app.recordpart;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of a two-text row (kind 12: ai_item_record_part, tv_src then tv_time); the last
 * int only selects this constructor form.
 */
public final class RecordPartItemBinding {
    public final LinearLayout root;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public RecordPartItemBinding(LinearLayout root, View firstView, View secondView, int kind, int unused) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
