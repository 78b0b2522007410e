package request;

import android.bluetooth.BluetoothDevice;

import androidx.activity.result.i_2;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.selviro.lib.util.LogUtil;

/**
 * Merged helper; kind picks its use: 1 builds an image-pick request for the media type set on
 * it, 29 is the reply callback of a custom command sent by DeviceSettingsModelImpl (target).
 */
public final class RequestBuilder implements RcspCommandCallback {
    public final int kind;
    public final Object target;
    public Object mediaType;

    public RequestBuilder(int kind) {
        this(kind, null);
    }

    public RequestBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1: the pick request for a launcher. */
    public i_2 build() {
        return new i_2(mediaType);
    }

    /** Kind 29: the device answered the command; a non-zero status is a refusal. */
    public void onCommandResponse(BluetoothDevice device, CommandBase command) {
        if (command.getStatus() != 0) {
            LogUtil.error("DeviceSettingsModelJLImpl", "sendCommand bad status : " + command.getStatus());
        } else {
            LogUtil.info("DeviceSettingsModelJLImpl", "sendCommand done");
        }
    }

    public void onErrCode(BluetoothDevice device, BaseError error) {
        LogUtil.error("DeviceSettingsModelJLImpl", "sendCommand error " + error);
    }
}
