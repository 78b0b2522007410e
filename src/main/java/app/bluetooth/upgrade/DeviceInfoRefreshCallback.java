/*
 * After a request completes, asks EqModelImpl to request the device's EQ settings again so the
 * observed EQ state follows the change; timeouts are ignored.
 */
package app.bluetooth.upgrade;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;

public final class DeviceInfoRefreshCallback implements DeviceCommManager.RequestCallback {

    public final EqModelImpl eqModel;

    public DeviceInfoRefreshCallback(EqModelImpl eqModel) {
        this.eqModel = eqModel;
    }

    @Override
    public final void onComplete(Request request, Object response) {
        eqModel.refreshDeviceInfo();
    }

    @Override
    public final void onTimeout(Request request) {

    }
}
