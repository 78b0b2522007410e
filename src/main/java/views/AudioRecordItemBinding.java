package views;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the recording rows: kind 0 ai_item_audio_record, kind 1
 * ai_item_call_trans_record; first tv_duration, second tv_time, third tv_title.
 */
public final class AudioRecordItemBinding {
    public final ConstraintLayout root;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final int kind;

    public AudioRecordItemBinding(ConstraintLayout root, TextView firstView, TextView secondView, TextView thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
