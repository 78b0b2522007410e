package drmsupport;

import com.google.android.exoplayer2.drm.b_2;

import drm.DrmEventDispatcher;

/**
 * A DRM session acquired ahead of playback for one format: the manager it came from, the event
 * dispatcher it reports to, and the session once acquired (until released).
 */
public final class ListenerTask {
    public final b_2 drmSessionManager;
    public final DrmEventDispatcher eventDispatcher;
    public Object session;
    public boolean released;

    public ListenerTask(b_2 drmSessionManager, DrmEventDispatcher eventDispatcher) {
        this.drmSessionManager = drmSessionManager;
        this.eventDispatcher = eventDispatcher;
    }
}
