package app.tasks;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A media preview: its pager and pages, the position it opened at, and whether the item after
 * that position is the one shown (showNext).
 */
public class LoadMoreDialog {
    public final ViewPager2 pager;
    public final MediaAdapter adapter;
    public int position;
    public boolean showNext;

    public LoadMoreDialog(ViewPager2 pager, MediaAdapter adapter, int position) {
        this.pager = pager;
        this.adapter = adapter;
        this.position = position;
        pager.setAdapter(adapter);
    }
}
