/*
 * Reacts to a firmware download. A failure shows state 3 on the dialog held by the callback's
 * owner. On success the downloaded file's path goes to the device, and the OTA starts with an
 * OtaUpgradeCallback for the callback's upgrade model; start and progress events are ignored.
 */
package app.bluetooth.upgrade;

import com.selviro.lib.util.DownloadUtil;
import com.selviro.lib.util.LogUtil;

import java.io.File;

import app.device.OtaDevice;

public final class FirmwareDownloadListener implements DownloadUtil.DownloadListener {

    public final FirmwareDownloadCallback upgrade;

    public FirmwareDownloadListener(FirmwareDownloadCallback upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public final void onFailure() {
        ((DialogListener) this.upgrade.owner.f).showState(3);
    }

    @Override
    public final void onFinish(File file) {
        LogUtil.info("BtUpgradeModelJLImpl", "upgradeData len = " + file.length());
        FirmwareDownloadCallback upgradeModel = this.upgrade;
        androidx.appcompat.widget.u_2 upgradeObserver = upgradeModel.owner;
        ((OtaDevice) upgradeObserver.b).setFirmwarePath(file.getPath());
        ((OtaDevice) upgradeObserver.b).startOTA(new OtaUpgradeCallback(upgradeModel.upgradeModel));
    }

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onStart() {
    }
}
