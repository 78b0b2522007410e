package app.config;

import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.DeviceInfo;

/**
 * The earbuds the user picked for the AI features; screens observe selected.
 */
public final class DeviceSelection {
    public static final DeviceSelection instance = new DeviceSelection();

    public final MutableLiveData<DeviceInfo> selected = new MutableLiveData<>();

    private DeviceSelection() {
    }

    /** Publishes the picked device; safe from any thread. */
    public void select(DeviceInfo device) {
        selected.postValue(device);
    }
}
