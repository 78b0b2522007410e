package callback;

import app.viewmodel.BluetoothViewModel;
import app.viewmodel.DevicePopViewModel;
import app.viewmodel.DeviceSideViewModel;
import app.viewmodel2.TaskViewModel;

/**
 * Hands a value from a model or service to a view model's live data; kind picks which:
 * 2 the device UI info (DeviceSideViewModel.uiInfoData), 6 a translation result
 * (TaskViewModel.resultLiveData), 27 the earbud list (BluetoothViewModel.connectedState),
 * 28 the device to pop up (DevicePopViewModel.popState), 29 the connected earbud's preview
 * (BluetoothViewModel.previewState).
 */
public final class ViewModelCallback implements ValueCallback {
    public final int kind;
    public final Object viewModel;

    public ViewModelCallback(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object value) {
        switch (this.kind) {
            case 2:
                ((DeviceSideViewModel) this.viewModel).uiInfoData.setOrPostValue(value);
                return;
            case 6:
                ((TaskViewModel) this.viewModel).resultLiveData.setOrPostValue(value);
                return;
            case 27:
                ((BluetoothViewModel) this.viewModel).connectedState.setOrPostValue(value);
                return;
            case 29:
                ((BluetoothViewModel) this.viewModel).previewState.setOrPostValue(value);
                return;
            default:
                ((DevicePopViewModel) this.viewModel).popState.postValue(value);
        }
    }
}
