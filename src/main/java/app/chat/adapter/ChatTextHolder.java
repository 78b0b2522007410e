/*
 * Holder SimpleChatAdapter uses for both row types; binding.b must be a ConstraintLayout, since it
 * is cast to become the item view.
 */
package app.chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatTextHolder extends RecyclerView.ViewHolder {
    public final com.google.gson.internal.d_2 binding;

    public ChatTextHolder(com.google.gson.internal.d_2 binding) {
        super((ConstraintLayout) binding.b);
        this.binding = binding;
    }
}
