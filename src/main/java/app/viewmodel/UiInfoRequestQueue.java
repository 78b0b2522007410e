package app.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.ValueCallback;

/**
 * The key-setting screen's callbacks waiting for the device's key map (UiInfo). start() asks the
 * view model's device model for it; each UiInfo it reports, through its view callback into
 * viewModel.uiInfo, is handed to every callback added.
 */
public final class UiInfoRequestQueue implements Observer<Object> {
    public final DeviceSideViewModel viewModel;
    public final List<ValueCallback> callbacks = new CopyOnWriteArrayList<>();
    public boolean started;

    public UiInfoRequestQueue(DeviceSideViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void add(ValueCallback callback) {
        callbacks.add(callback);
    }

    /** Wires the device model to viewModel.uiInfo on the first call, then requests the key map. */
    public void start() {
        if (!started) {
            started = true;
            viewModel.uiInfo.uiInfo.observeForever(this);
            viewModel.deviceManager.setView(new ViewEventHandler(2, viewModel.uiInfo));
        }
        viewModel.deviceManager.release();
    }

    @Override
    public void onChanged(Object info) {
        if (info == null) {
            return;
        }
        for (ValueCallback callback : callbacks) {
            callback.onResult(info);
        }
    }
}
