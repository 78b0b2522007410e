package media;

import drm.DrmEventDispatcher;
import source.EventDispatcher;

/** A playlist's parent dispatchers, shared by the forwarders of its child sources. */
public final class SourceInfo {
    public final EventDispatcher eventDispatcher;
    public final DrmEventDispatcher drmEventDispatcher;

    public SourceInfo(EventDispatcher eventDispatcher, DrmEventDispatcher drmEventDispatcher) {
        this.eventDispatcher = eventDispatcher;
        this.drmEventDispatcher = drmEventDispatcher;
    }
}
