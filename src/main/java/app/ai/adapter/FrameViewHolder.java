/*
 * Holds a FrameBinding for a RecyclerView row; the binding's root must be a FrameLayout, which
 * becomes the row's item view.
 */
package app.ai.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.work.FrameBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {

    public final FrameBinding binding;

    public FrameViewHolder(FrameBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
