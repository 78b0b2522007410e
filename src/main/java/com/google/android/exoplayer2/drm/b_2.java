package com.google.android.exoplayer2.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;

import drm.DrmEventDispatcher;

/**
 * DRM session manager of the app's players: n are the sessions waiting for provisioning, q counts
 * prepare calls, u is the playback looper and o the sessions acquired ahead of playback. The app
 * plays clear media only, so e() acquires no session for clear content and refuses protected
 * content.
 */
public final class b_2 {
    public final ArrayList<a_2> n = new ArrayList<>();
    public int q;
    public Looper u;
    public final ArrayList<Object> o = new ArrayList<>();

    /** The session for format, or null when the format needs none. */
    public Object e(Looper playbackLooper, DrmEventDispatcher dispatcher, Format format, boolean reportAcquire) {
        this.u = playbackLooper;
        if (format.drmInitData == null) {
            return null;
        }
        throw new IllegalStateException("Protected media is not supported");
    }
}
