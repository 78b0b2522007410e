package player;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;

/** The timelines of a playlist's items one after the other, as one timeline. */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getWindowCount();
        }
        return count;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int firstPeriod = 0;
        for (Timeline timeline : timelines) {
            int windows = timeline.getWindowCount();
            if (windowIndex < windows) {
                timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.firstPeriodIndex += firstPeriod;
                window.lastPeriodIndex += firstPeriod;
                return window;
            }
            windowIndex -= windows;
            firstPeriod += timeline.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int firstWindow = 0;
        for (Timeline timeline : timelines) {
            int periods = timeline.getPeriodCount();
            if (periodIndex < periods) {
                timeline.getPeriod(periodIndex, period, setIds);
                period.windowIndex += firstWindow;
                return period;
            }
            periodIndex -= periods;
            firstWindow += timeline.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        int firstPeriod = 0;
        for (Timeline timeline : timelines) {
            int index = timeline.getIndexOfPeriod(uid);
            if (index != C.INDEX_UNSET) {
                return firstPeriod + index;
            }
            firstPeriod += timeline.getPeriodCount();
        }
        return C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        for (Timeline timeline : timelines) {
            int periods = timeline.getPeriodCount();
            if (periodIndex < periods) {
                return timeline.getUidOfPeriod(periodIndex);
            }
            periodIndex -= periods;
        }
        throw new IndexOutOfBoundsException();
    }
}
