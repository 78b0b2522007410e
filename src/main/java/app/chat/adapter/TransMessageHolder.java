/*
 * Holder for TransMessageAdapter rows; binding.root must be a ConstraintLayout, since it is cast
 * to become the item view.
 */
package app.chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import text.charset.EventBus;

public final class TransMessageHolder extends RecyclerView.ViewHolder {
    public final EventBus binding;

    public TransMessageHolder(EventBus binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
