package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Translation row of role 2 (source, translation, play controls).
 */
public final class ChatItemViewHolderC extends RecyclerView.ViewHolder {
    public final android.support.v4.media.l_2 binding;

    public ChatItemViewHolderC(android.support.v4.media.l_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
