package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionMediaHelper;

/**
 * AI chat row that shows an image message (role icon, image, text).
 */
public final class AiImageChatViewHolder extends RecyclerView.ViewHolder {
    public final PermissionMediaHelper binding;

    public AiImageChatViewHolder(PermissionMediaHelper binding) {
        super(binding.getContainerView());
        this.binding = binding;
    }
}
