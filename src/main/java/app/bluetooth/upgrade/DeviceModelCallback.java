/*
 * Serves as the callback for RCSP commands and voice-mode actions issued by DeviceModelImpl2. A
 * command response with status zero is answered back to the same device with an empty custom
 * parameter through the model's RCSP controller. A nonzero status returns without a reply. Action
 * outcomes are only logged, and error codes are ignored.
 */
package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.lib.util.LogUtil;

public final class DeviceModelCallback implements RcspCommandCallback, OnRcspActionCallback<Boolean> {
    public final DeviceModelImpl2 deviceModel;

    public DeviceModelCallback(DeviceModelImpl2 deviceModel) {
        this.deviceModel = deviceModel;
    }

    @Override
    public void onCommandResponse(BluetoothDevice bluetoothDevice, CommandBase commandBase) {
        if (commandBase.getStatus() != 0) {
            new BaseError(12296, "Device response an bad status : " + commandBase.getStatus()).setOpCode(255);
            return;
        }
        // Both command sends in DeviceModelImpl2 that use this callback build their command with
        // buildCustomCmd, so the cast holds for them.
        CustomCmd cmd = (CustomCmd) commandBase;
        // The reply reuses the received command object. Its parameter is replaced with an empty
        // payload and its status is set to 0 before it goes back to the device that sent it.
        cmd.setParam(new CustomParam(new byte[0]));
        cmd.setStatus(0);
        deviceModel.rcspController.sendRcspResponse(bluetoothDevice, cmd);
    }

    @Override
    public void onErrCode(BluetoothDevice bluetoothDevice, BaseError baseError) {

    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.error("DeviceModelJLImpl", "setCurrentVoiceMode onError " + error);
    }

    @Override
    public void onSuccess(BluetoothDevice device, Boolean message) {
        LogUtil.info("DeviceModelJLImpl", "setCurrentVoiceMode onSuccess");
    }
}
