/*
 * Forwards OtaManager's outgoing requests to the model's comm manager, with or without a response
 * callback. When the model has no comm manager, requests are dropped without error and the
 * callback is never called.
 */
package app.bluetooth.upgrade;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.fota.OtaManager;

public final class OtaRequestDelegate implements OtaManager.RequestDelegate {

    public final BtUpgradeModelImpl model;

    public OtaRequestDelegate(BtUpgradeModelImpl btUpgradeModelImpl) {
        this.model = btUpgradeModelImpl;
    }

    @Override
    public final void sendRequest(Request request) {
        DeviceCommManager deviceCommManager = this.model.deviceManager;
        if (deviceCommManager == null) {
            return;
        }
        deviceCommManager.sendRequest(request);
    }

    @Override
    public final void sendRequest(Request request, DeviceCommManager.RequestCallback requestCallback) {
        DefaultDeviceCommManager deviceCommManager = this.model.deviceManager;
        if (deviceCommManager == null) {
            return;
        }
        deviceCommManager.sendRequest(request, requestCallback);
    }
}
