package app.record;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of two three-text rows: kind 1 item_log_file (tv_file, tv_new, tv_time), kind 0
 * ai_item_simul_interp (tv_src, tv_time, tv_trans).
 */
public final class LogOrSimulItemBinding {
    public final LinearLayout root;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final int kind;

    public LogOrSimulItemBinding(LinearLayout root, TextView firstView, TextView secondView, TextView thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
