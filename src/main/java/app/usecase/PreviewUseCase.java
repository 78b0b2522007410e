package app.usecase;

import android.support.v4.media.session.v_2;

import app.cameraoption.ConfigHolder;

/** The camera preview use case: its configuration and the surface provider it draws into. */
public final class PreviewUseCase {
    public final ConfigHolder config;
    public Object surfaceProvider;
    /** Set when the use case is bound to a camera: a holder whose b is the ResolutionInfo given. */
    public v_2 resolutionData;

    public PreviewUseCase(ConfigHolder config) {
        this.config = config;
    }

    public void setSurfaceProvider(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** The attached resolution, or null while not bound. */
    public v_2 getResolutionData() {
        return resolutionData;
    }
}
