package app.work;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.lib.util.LogUtil;

import app.bluetooth.upgrade.DeviceModelImpl2;
import app.settings.SwitchState;
import setting.WorkMode;

/**
 * Merged helper; kind picks the role. Kind 19: result of setting the earbuds' work mode (value, a
 * WorkMode) through the RCSP controller on owner (a DeviceModelImpl2): once the earbuds accept it,
 * the owner's work-mode listener hears the new state (game mode ON, normal OFF); a refusal is
 * logged and the shown state stays as it was. listener: the results.ResultListener that results
 * posted to the main thread (DispatchRunnable kinds 25 to 27) are handed to.
 */
@SuppressWarnings("rawtypes")
public final class RomInfo implements OnRcspActionCallback {
    public final Object owner;
    public final int kind;
    public final Object value;
    public Object listener;

    public RomInfo(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object message) {
        WorkMode mode = (WorkMode) value;
        LogUtil.info("DeviceModelJLImpl", "setWorkMode onSuccess " + mode);
        DeviceModelImpl2 model = (DeviceModelImpl2) owner;
        if (model.workModeListener != null) {
            model.workModeListener.onValue(mode == WorkMode.GAME ? SwitchState.ON : SwitchState.OFF);
        }
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.error("DeviceModelJLImpl", "setWorkMode " + value + " onError " + error);
    }
}
