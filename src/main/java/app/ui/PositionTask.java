package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;

import binding.AIDrawBinding;
import databinding.AiImageUnderstandingBinding;

/**
 * Scrolls a conversation list to position (its newest item), on the UI thread: kind 4 the drawing
 * screen's list, kind 5 the image understanding screen's. A negative position (empty list) does
 * nothing.
 */
public final class PositionTask implements Runnable {
    public final int position;
    public final int kind;
    public final Object activity;

    public PositionTask(int position, int kind, Object activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (position < 0) {
            return;
        }
        RecyclerView list;
        if (kind == 4) {
            AIDrawBinding binding = (AIDrawBinding) ((AIDrawActivity) activity).binding;
            list = binding == null ? null : binding.rvConv;
        } else {
            AiImageUnderstandingBinding binding = (AiImageUnderstandingBinding) ((AIImageUnderstandingActivity) activity).binding;
            list = binding == null ? null : binding.rvConv;
        }
        if (list != null) {
            list.scrollToPosition(position);
        }
    }
}
