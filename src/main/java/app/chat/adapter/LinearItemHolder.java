package app.chat.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.ObjectHolder;

/**
 * binding.root must be a LinearLayout, or the cast fails when the holder is built.
 */
public final class LinearItemHolder extends RecyclerView.ViewHolder {

    public final ObjectHolder binding;

    public LinearItemHolder(ObjectHolder binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
