/*
 * Shaped like ChatRowHolder: keeps an s3_2 binding and registers its root as the row view.
 */
package app.chat.adapter;

import androidx.appcompat.widget.s3_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatRowHolderB extends RecyclerView.ViewHolder {
    public final s3_2 binding;

    public ChatRowHolderB(s3_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
