package com.google.android.exoplayer2.drm;

import android.os.Handler;

import media.common.DrmRequest;

/**
 * A DRM session waiting for device provisioning: b is its media DRM (g() builds the provisioning
 * request), q the handler requests are sent on, w the request in flight. b(error) and k(error)
 * end the provisioning.
 */
public final class a_2 {
    /** The media DRM of a session; g() builds its provisioning request. */
    public interface MediaDrm {
        DrmRequest g();
    }

    public final MediaDrm b;
    public final Handler q;
    public DrmRequest w;
    public boolean provisioned;
    public Exception error;

    public a_2(MediaDrm drm, Handler requestHandler) {
        this.b = drm;
        this.q = requestHandler;
    }

    /** Provisioning ended: null means it succeeded, anything else is why it failed. */
    public void b(Exception failure) {
        w = null;
        if (failure == null) {
            provisioned = true;
        } else {
            k(failure);
        }
    }

    /** Provisioning failed; the session keeps the error. */
    public void k(Exception failure) {
        w = null;
        provisioned = false;
        error = failure;
    }
}
