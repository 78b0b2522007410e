/*
 * Holds an ObjectHolder for a RecyclerView row; its first slot must be a FrameLayout, and that
 * slot becomes the row's item view.
 */
package app.ai.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.ObjectHolder;

public final class CateProductViewHolder extends RecyclerView.ViewHolder {

    public final ObjectHolder binding;

    public CateProductViewHolder(ObjectHolder binding) {
        super((FrameLayout) binding.first);
        this.binding = binding;
    }
}
