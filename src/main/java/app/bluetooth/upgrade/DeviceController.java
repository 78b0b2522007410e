package app.bluetooth.upgrade;

import app.viewmodel.ViewEventHandler;
import eq.DeviceCommand;

/**
 * The earbuds' equalizer: loads and saves the EQ slots of the current device, sends EQ
 * settings to it and reports what the device holds to the view.
 */
public interface DeviceController {

    void release();

    void loadEqInfo(int index);

    void saveEqInfo(int index, int[] freq, float[] gain);

    void setView(ViewEventHandler view);

    void refreshDeviceInfo();

    void onEqChanged(DeviceCommand command);

    void sendEqToDevice(int index, int[] freq, float[] gain);
}
