/*
 * Same structure as ListItemHolder: an AudioRecordItemBinding kept for binding, with its root as
 * the item view.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import views.AudioRecordItemBinding;

public final class ListItemHolderB extends RecyclerView.ViewHolder {

    public final AudioRecordItemBinding binding;

    public ListItemHolderB(AudioRecordItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
