package app.binding;

import android.view.View;
import android.view.ViewGroup;

import viewbinding.ViewBinding;

/**
 * Binding of a two-view layout: kind 7 is the loading dialog (spinning image, message).
 */
public final class BindingHolder implements ViewBinding {
    public final int kind;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;

    public BindingHolder(ViewGroup root, View firstView, View secondView, int kind, int flags) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public View g() {
        return root;
    }
}
