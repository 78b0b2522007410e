package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DeleteDeviceAction;

/**
 * Row of the language selection list (flag and language name).
 */
public final class LanguageSelectViewHolder extends RecyclerView.ViewHolder {
    public final DeleteDeviceAction binding;

    public LanguageSelectViewHolder(DeleteDeviceAction binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
