package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.record.LogOrSimulItemBinding;

/**
 * Row of the log file list (file name, new mark and time).
 */
public final class LogFileViewHolder extends RecyclerView.ViewHolder {
    public final LogOrSimulItemBinding binding;

    public LogFileViewHolder(LogOrSimulItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
