/*
 * Wraps a RecordPartItemBinding and casts its root to LinearLayout for the item view, so that root
 * must be a LinearLayout.
 */
package app.chat.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.recordpart.RecordPartItemBinding;

public final class LinearItemHolder extends RecyclerView.ViewHolder {

    public final RecordPartItemBinding binding;

    public LinearItemHolder(RecordPartItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
