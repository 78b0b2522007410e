/*
 * Relays upgrade engine events to the upgrade model. Start locks the activity's upgrade UI,
 * progress is rounded to a whole percent and stop resets the model. Cancel and error both set
 * state 4.
 */
package app.bluetooth.upgrade;

import com.garnelix.audio.ui.FirmwareUpgradeActivity;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.selviro.lib.util.LogUtil;

import app.databinding.FirmwareUpgradeBinding;

public final class OtaUpgradeCallback implements IUpgradeCallback {
    public final DialogListener upgradeModel;

    public OtaUpgradeCallback(DialogListener upgradeModel) {
        this.upgradeModel = upgradeModel;
    }

    @Override
    public void onStartOTA() {
        LogUtil.debug("BtUpgradeModelJLImpl", "onStartOTA");
        FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) upgradeModel.view;
        // The loading dialog is closed only on a live activity, but the button is disabled and the
        // upgrading flag is set either way.
        if (!activity.isDestroyed()) {
            activity.mLoadingDialog.dismissInternal(false, false);
        }
        ((FirmwareUpgradeBinding) activity.binding).upgradeButton.setEnabled(false);
        activity.mUpgrading = true;
    }

    @Override
    public void onProgress(int type, float progress) {
        // Math.round rounds halves up, so 42.5 becomes 43 and 42.4 becomes 42.
        int percent = Math.round(progress);
        upgradeModel.setProgress(percent);
        LogUtil.debug("BtUpgradeModelJLImpl", "onProgress " + type + " " + percent);
    }

    @Override
    public void onStopOTA() {
        LogUtil.debug("BtUpgradeModelJLImpl", "onStopOTA");
        upgradeModel.reset();
    }

    @Override
    public void onCancelOTA() {
        LogUtil.debug("BtUpgradeModelJLImpl", "onCancelOTA");
        upgradeModel.setState(4);
    }

    @Override
    public void onError(BaseError error) {
        LogUtil.debug("BtUpgradeModelJLImpl", "onError " + error);
        upgradeModel.setState(4);
    }

    @Override
    public void onNeedReconnect(String s, boolean b) {
        //ignore
    }
}
