package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionMediaHelper;

/**
 * Row of the language list (flag, selected mark and language name).
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final PermissionMediaHelper binding;

    public LanguageViewHolder(PermissionMediaHelper binding) {
        super(binding.getContainerView());
        this.binding = binding;
    }
}
