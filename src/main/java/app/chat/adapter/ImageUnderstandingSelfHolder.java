package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Image-understanding row of the user's own message (text or image, play controls).
 */
public final class ImageUnderstandingSelfHolder extends RecyclerView.ViewHolder {
    public final android.support.v4.media.l_2 binding;

    public ImageUnderstandingSelfHolder(android.support.v4.media.l_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
