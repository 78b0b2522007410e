/*
 * Holds the s3_2 binding for ChatAdapter's role-1 rows and uses its root as the item view.
 */
package app.chat.adapter;

import androidx.appcompat.widget.s3_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatItemHolder extends RecyclerView.ViewHolder {
    public final s3_2 binding;

    public ChatItemHolder(s3_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
