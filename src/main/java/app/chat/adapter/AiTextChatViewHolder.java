package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionMediaHelper;

/**
 * AI chat row that shows a text message.
 */
public final class AiTextChatViewHolder extends RecyclerView.ViewHolder {
    public final PermissionMediaHelper binding;

    public AiTextChatViewHolder(PermissionMediaHelper binding) {
        super(binding.getContainerView());
        this.binding = binding;
    }
}
