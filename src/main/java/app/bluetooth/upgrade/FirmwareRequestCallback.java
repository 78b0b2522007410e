/*
 * When a request completes, calls release on the KeySettingModelImpl it holds; a timeout does
 * nothing, so a request that times out never triggers that release.
 */
package app.bluetooth.upgrade;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;

public final class FirmwareRequestCallback implements DeviceCommManager.RequestCallback {

    public final KeySettingModelImpl step;

    public FirmwareRequestCallback(KeySettingModelImpl keySettingModelImpl) {
        this.step = keySettingModelImpl;
    }

    @Override
    public final void onComplete(Request request, Object response) {
        this.step.release();
    }

    @Override
    public final void onTimeout(Request request) {

    }
}
