package androidx.appcompat.app;

import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.RecordSummaryActivity;

import app.audio.DebouncedClickListener;

/** Tap on the original-text tab of a summary screen: 8 call translation, 9 recording. */
public final class b_2 extends DebouncedClickListener {
    public final int kind;
    public final Object activity;

    public b_2(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick() {
        if (kind == 8) {
            ((CallTransSummaryActivity) activity).switchTab(1);
        } else {
            ((RecordSummaryActivity) activity).setSelectedTab(1);
        }
    }
}
