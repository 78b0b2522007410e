/*
 * Holder over an l_2 binding whose root view becomes the item view, shaped like MediaItemHolder.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaItemHolderB extends RecyclerView.ViewHolder {

    public final android.support.v4.media.l_2 binding;

    public MediaItemHolderB(android.support.v4.media.l_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
