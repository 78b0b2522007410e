/*
 * Handles the reply to a firmware download call. A successful response body is written to filePath
 * through DownloadUtil, with a FirmwareDownloadListener wrapping this callback to hear the
 * outcome. A transport failure or an unsuccessful response instead sets state 3 on the owner's
 * listener.
 */
package app.bluetooth.upgrade;

import com.selviro.lib.util.DownloadUtil;
import com.selviro.lib.util.LogUtil;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class FirmwareDownloadCallback implements ApiCallback {
    public final androidx.appcompat.widget.u_2 owner;
    public final DialogListener upgradeModel;
    /**
     * Destination path that the downloaded firmware is saved to.
     */
    public final String filePath;

    public FirmwareDownloadCallback(androidx.appcompat.widget.u_2 owner, String filePath, DialogListener upgradeModel) {
        this.owner = owner;
        this.filePath = filePath;
        this.upgradeModel = upgradeModel;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        LogUtil.info("BtUpgradeModelJLImpl", "downloadUpgradeFile code = " + response.raw.code);
        // A non-success response (no such file) is not saved and fails like a transport failure.
        if (response.isSuccess()) {
            FirmwareDownloadListener listener = new FirmwareDownloadListener(this);
            DownloadUtil.saveNetworkFile(this.filePath, response, listener);
        } else {
            ((DialogListener) this.owner.f).setState(3);
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        ((DialogListener) this.owner.f).setState(3);
    }
}
