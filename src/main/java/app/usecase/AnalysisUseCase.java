package app.usecase;

import android.support.v4.media.session.v_2;

import java.util.concurrent.Executor;

import app.camera.AnalyzerCallback;
import app.cameraoption.ConfigOptions;

/** The image analysis use case: its configuration and the analyzer its frames go to. */
public final class AnalysisUseCase {
    public final ConfigOptions config;
    public Executor executor;
    public AnalyzerCallback analyzer;
    /** Set when the use case is bound to a camera: a holder whose b is the ResolutionInfo given. */
    public v_2 resolutionData;

    public AnalysisUseCase(ConfigOptions config) {
        this.config = config;
    }

    /** Frames are handed to analyzer on executor. */
    public void setAnalyzer(Executor executor, AnalyzerCallback analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** The attached resolution, or null while not bound. */
    public v_2 getResolutionData() {
        return resolutionData;
    }
}
