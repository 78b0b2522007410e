/*
 * Holds a DeviceInfo2 for a RecyclerView row; its head slot must be a LinearLayout, which becomes
 * the row's item view.
 */
package app.ai.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo2;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final DeviceInfo2 binding;

    public LinearViewHolder(DeviceInfo2 binding) {
        super((LinearLayout) binding.head);
        this.binding = binding;
    }
}
