/*
 * Forwards engine results into CallTransViewModel's live data, with type choosing the target. 0
 * posts a Boolean to playbackLive, 1 posts a Long to durationLive, and any other value posts a
 * Boolean to recognitionLive. The getters used for playback and recognition create their holder on
 * first use.
 */
package app.viewmodel2;

import androidx.lifecycle.c0_2;

import app.ai.ResultCallback2;

public final class ViewModelCallback implements ResultCallback2 {
    public final int type;
    public final CallTransViewModel viewModel;

    public ViewModelCallback(CallTransViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object data) {
        switch (type) {
            case 0: {
                viewModel.getPlaybackLive().setOrPostValue((Boolean) data);
                break;
            }
            case 1: {
                // Case 1 creates durationLive itself on the first value and installs a new type-1
                // callback as the engine's durationCallback.
                if (viewModel.durationLive == null) {
                    viewModel.durationLive = new c0_2();
                    viewModel.engine.durationCallback = new ViewModelCallback(viewModel, 1);
                }
                viewModel.durationLive.setOrPostValue((Long) data);
                break;
            }
            default: {
                // Type 3, which getRecognitionLive installs, lands in this branch.
                viewModel.getRecognitionLive().setOrPostValue((Boolean) data);
                break;
            }
        }
    }
}
