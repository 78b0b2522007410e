package source;

import drm.DrmEventDispatcher;

/**
 * A media source made of child sources: its placeholder timeline state and the dispatchers its
 * children's events are forwarded to.
 */
public final class CompositeMediaSource {
    public final MaskingTimeline timeline = new MaskingTimeline();
    public final EventDispatcher eventDispatcher;
    public final DrmEventDispatcher drmEventDispatcher;

    public CompositeMediaSource(EventDispatcher eventDispatcher, DrmEventDispatcher drmEventDispatcher) {
        this.eventDispatcher = eventDispatcher;
        this.drmEventDispatcher = drmEventDispatcher;
    }

    /** replacedPeriodUid: the real period uid now shown as MediaConstants.MASKING_PERIOD_UID. */
    public static final class MaskingTimeline {
        public Object replacedPeriodUid;
    }
}
