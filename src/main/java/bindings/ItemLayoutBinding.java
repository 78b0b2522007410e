package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the two icon rows of CategoryListAdapter: kind 0 item_function (iv_icon,
 * tv_function, view_line), kind 1 item_type (iv_icon, tv_type_name, view_line).
 */
public final class ItemLayoutBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    public final View divider;
    public final int kind;

    public ItemLayoutBinding(ConstraintLayout root, ImageView icon, TextView label, View divider, int kind) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.divider = divider;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
