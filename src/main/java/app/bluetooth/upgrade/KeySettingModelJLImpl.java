/*
 * Key settings for devices driven through the RCSP controller singleton. applySetting sends one
 * KeySettings entry for the device in use, with its action and function converted by the mappers.
 * release asks that device for its settings info. setView only stores the handler, and results
 * come back through the dispatcher and listener objects handed to the controller.
 */
package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;

import com.garnelix.audio.data.DeviceSide;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import app.dispatch2.ActionDispatcher;
import app.settings.ClickType;
import app.settings.KeyActionMapper;
import app.settings.KeyFunctionMapper;
import app.settings.KeyFunctionType;
import app.viewmodel.ViewEventHandler;

public final class KeySettingModelJLImpl implements DeviceSettingModel {
    public final RCSPController rcspController = RCSPController.getInstance();
    public ViewEventHandler callback;

    public KeySettingModelJLImpl() {
    }

    @Override
    public void release() {
        BluetoothDevice device = rcspController.getUsingDevice();
        // Query type 4 and dispatcher code 10 are passed to the controller as they stand.
        rcspController.getDeviceSettingsInfo(device, 4, new ActionDispatcher(10, this));
    }

    @Override
    public void applySetting(DeviceSide side, ClickType click, KeyFunctionType functionType) {
        List<ADVInfoResponse.KeySettings> keySettingsList = new ArrayList<>();
        ADVInfoResponse.KeySettings settings = new ADVInfoResponse.KeySettings();
        // The key number is the side's own value; the list always holds exactly one entry,
        // covering one side and one gesture.
        settings.setKeyNum(side.getValue());
        settings.setAction(KeyActionMapper.toKeyAction(click).value);
        settings.setFunction(KeyFunctionMapper.toKeyFunction(functionType).value);
        keySettingsList.add(settings);
        LogUtil.info("KeySettingModelJLImpl", "setUI = " + keySettingsList);

        BluetoothDevice device = rcspController.getUsingDevice();
        DialogListener callback = new DialogListener(1, this);
        rcspController.configKeySettings(device, keySettingsList, callback);
    }

    @Override
    public void setView(ViewEventHandler eventHandler) {
        this.callback = eventHandler;
    }
}
