/*
 * Holds a DeleteDeviceAction binding for a RecyclerView row, passing the binding's root view to
 * the base holder as the row's item view.
 */
package app.ai.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DeleteDeviceAction;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final DeleteDeviceAction binding;

    public BindingViewHolder(DeleteDeviceAction binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
