package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Inflates a data-bound layout into parent's layout params (not attached). */
public final class g_2 {
    private g_2() {
    }

    public static ViewDataBinding b0(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
