/*
 * Forwards engine callbacks into RecordViewModel's fields: kind 0 posts a Long error code to
 * errorLiveData, and any other kind posts a Double value to loadingLiveData.
 */
package app.viewmodel2;

import app.ai.StatusCallback;

public final class NumberObserver implements StatusCallback {
    public final int kind;
    public final RecordViewModel viewModel;

    /**
     * Both branches store the same view model; kind must match the boxed type the engine passes,
     * or the cast in onStatus fails.
     */
    public NumberObserver(RecordViewModel recordViewModel, int i0) {
        this.kind = i0;

        switch (i0) {
            case 0: {
                this.viewModel = recordViewModel;
                return;
            }
            default: {
                this.viewModel = recordViewModel;
                return;
            }
        }
    }

    @Override  // app.ai.StatusCallback
    public final void onStatus(Object number) {
        switch (this.kind) {
            case 0: {
                Long errorCode = (Long) number;
                // Creating the field also installs a fresh kind-0 observer as the engine's
                // errorListener; the kind-1 branch does the same through setStateListener.
                if (this.viewModel.errorLiveData == null) {
                    this.viewModel.errorLiveData = new androidx.lifecycle.c0_2();
                    this.viewModel.engine.errorListener = new NumberObserver(this.viewModel, 0);
                }
                this.viewModel.errorLiveData.setOrPostValue(errorCode);
                break;
            }
            default: {
                Double rmsValue = (Double) number;
                if (this.viewModel.loadingLiveData == null) {
                    this.viewModel.loadingLiveData = new androidx.lifecycle.c0_2();
                    this.viewModel.engine.setStateListener(new NumberObserver(this.viewModel, 1));
                }
                this.viewModel.loadingLiveData.setOrPostValue(rmsValue);
                break;
            }
        }
    }
}
