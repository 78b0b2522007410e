/*
 * Row holder for the function list, type 1 of CategoryListAdapter, using the ItemLayoutBinding
 * root as its item view.
 */
package app.ai.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemLayoutBinding;

public final class FunctionViewHolder extends RecyclerView.ViewHolder {
    public final ItemLayoutBinding binding;

    public FunctionViewHolder(ItemLayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
