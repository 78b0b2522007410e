/*
 * Contract for a device settings model: a view is attached, a key function is applied per device
 * side and click type, and release ends its use.
 */
package app.bluetooth.upgrade;

import com.garnelix.audio.data.DeviceSide;

import app.settings.ClickType;
import app.settings.KeyFunctionType;
import app.viewmodel.ViewEventHandler;

public interface DeviceSettingModel {

    void setView(ViewEventHandler view);

    void applySetting(DeviceSide side, ClickType click, KeyFunctionType function);

    void release();
}
