package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.s3_2;

/**
 * Translation row of the other speaker (source, translation, play controls).
 */
public final class ChatItemViewHolderB extends RecyclerView.ViewHolder {
    public final s3_2 binding;

    public ChatItemViewHolderB(s3_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
