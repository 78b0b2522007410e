/*
 * Keeps a LogOrSimulItemBinding and registers its root field as the RecyclerView item view.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.record.LogOrSimulItemBinding;

public final class MessageHolder extends RecyclerView.ViewHolder {
    public final LogOrSimulItemBinding binding;

    public MessageHolder(LogOrSimulItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
