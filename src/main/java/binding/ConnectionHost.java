package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the common confirm dialog (layout with a header, message and two buttons). */
public final class ConnectionHost {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final ConstraintLayout headerContainer;
    public final TextView cancelView;
    public final TextView messageView;
    public final TextView titleView;
    public final TextView okView;
    public final View heightLine;
    public final View widthLine;
    public final int kind;

    public ConnectionHost(ConstraintLayout root, ImageView iconView, ConstraintLayout headerContainer, TextView cancelView,
                          TextView messageView, TextView titleView, TextView okView, View heightLine, View widthLine, int kind) {
        this.root = root;
        this.iconView = iconView;
        this.headerContainer = headerContainer;
        this.cancelView = cancelView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.okView = okView;
        this.heightLine = heightLine;
        this.widthLine = widthLine;
        this.kind = kind;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
