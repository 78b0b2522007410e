/*
 * Holds a WhiteNoiseItemBinding for a white-noise row; the binding's root must be a LinearLayout,
 * which becomes the row's item view.
 */
package app.ai.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import holder.WhiteNoiseItemBinding;

public final class WhiteNoiseViewHolder extends RecyclerView.ViewHolder {
    public final WhiteNoiseItemBinding binding;

    public WhiteNoiseViewHolder(WhiteNoiseItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
