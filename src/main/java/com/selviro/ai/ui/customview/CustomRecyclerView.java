package com.selviro.ai.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView the translation screens put in their layouts. */
public class CustomRecyclerView extends RecyclerView {
    /** Set when the user scrolls the list; DispatchTask kind 16 clears it 3000 ms after lastScrollTime. */
    public boolean scrolling;
    /** When the list was last scrolled, in epoch milliseconds. */
    public long lastScrollTime;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            this.scrolling = true;
            this.lastScrollTime = System.currentTimeMillis();
        }
    }
}
