package app.chat.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ConfigHolder;

/**
 * binding.primary must be a LinearLayout, or construction fails on the cast.
 */
public final class ContentHolder extends RecyclerView.ViewHolder {
    public final ConfigHolder binding;

    public ContentHolder(ConfigHolder binding) {
        super((LinearLayout) binding.primary);
        this.binding = binding;
    }
}
