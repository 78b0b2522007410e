/*
 * Row holder for the default type-name style of CategoryListAdapter, using the ItemLayoutBinding
 * root as its item view.
 */
package app.ai.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemLayoutBinding;

public final class TypeViewHolder extends RecyclerView.ViewHolder {
    public final ItemLayoutBinding binding;

    public TypeViewHolder(ItemLayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
