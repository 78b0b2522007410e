package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import holder.WhiteNoiseItemBinding;

/**
 * Image-understanding row of the assistant's answer (text or image).
 */
public final class ImageUnderstandingOtherHolder extends RecyclerView.ViewHolder {
    public final WhiteNoiseItemBinding binding;

    public ImageUnderstandingOtherHolder(WhiteNoiseItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
