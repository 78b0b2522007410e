/*
 * Keeps an l_2 binding and passes its getRoot() view to RecyclerView as the row view.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaItemHolder extends RecyclerView.ViewHolder {
    public final android.support.v4.media.l_2 binding;

    public MediaItemHolder(android.support.v4.media.l_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
