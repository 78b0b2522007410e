package app.chat.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ConfigHolder;

/**
 * binding.root must be a LinearLayout, or construction fails on the cast.
 */
public final class ContentHolder extends RecyclerView.ViewHolder {
    public final ConfigHolder binding;

    public ContentHolder(ConfigHolder binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
