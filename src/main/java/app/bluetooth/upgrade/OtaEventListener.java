/*
 * Turns OtaManager events into upgrade-dialog updates for BtUpgradeModelImpl. An allowed update
 * starts the OTA, while a refusal or an error shows state 4. Progress and finish go to the dialog,
 * and start dismisses the loading dialog, disables the upgrade button and marks the activity as
 * upgrading. Handlers that touch the dialog check it for null first, since only checkUpgrade sets
 * it; continue and pause are only logged.
 */
package app.bluetooth.upgrade;

import com.galvozo.fota.OtaManager;
import com.garnelix.audio.ui.FirmwareUpgradeActivity;
import com.selviro.lib.util.LogUtil;

import app.databinding.FirmwareUpgradeBinding;

public final class OtaEventListener implements OtaManager.EventListener {
    public final BtUpgradeModelImpl model;

    public OtaEventListener(BtUpgradeModelImpl btUpgradeModelImpl) {
        this.model = btUpgradeModelImpl;
    }

    @Override
    public final void onOtaAllowUpdate(boolean b) {
        LogUtil.info("BtUpgradeModelImpl", "onOtaAllowUpdate " + b);
        BtUpgradeModelImpl btUpgradeModel = this.model;
        if (b) {
            // The allow-update answer is what begins the transfer that checkUpgrade prepared.
            btUpgradeModel.otaManager.startOTA();
        } else {
            DialogListener dialogListener = this.model.upgradeView;
            if (dialogListener != null) {
                dialogListener.showState(4);
            }
        }
    }

    @Override
    public final void onOtaContinue() {
        LogUtil.info("BtUpgradeModelImpl", "onOtaContinue");
    }

    @Override
    public final void onOtaError(int code) {
        LogUtil.info("BtUpgradeModelImpl", "onOtaError");
        DialogListener dialog = this.model.upgradeView;
        if (dialog != null) {
            dialog.showState(4);
        }
    }

    @Override
    public final void onOtaFinish() {
        LogUtil.info("BtUpgradeModelImpl", "onOtaFinish");
        DialogListener dialog = this.model.upgradeView;
        if (dialog != null) {
            dialog.onSuccess();
        }
    }

    @Override
    public final void onOtaPause() {
        LogUtil.info("BtUpgradeModelImpl", "onOtaPause");
    }

    @Override
    public final void onOtaProgress(int progress) {
        LogUtil.info("BtUpgradeModelImpl", "onOtaProgress " + progress);
        DialogListener dialog = this.model.upgradeView;
        if (dialog != null) {
            dialog.onProgress(progress);
        }
    }

    @Override
    public final void onOtaStart() {
        LogUtil.info("BtUpgradeModelImpl", "onOtaStart");
        DialogListener dialog = this.model.upgradeView;
        if (dialog != null) {
            // Assumes the dialog belongs to a FirmwareUpgradeActivity; any other activity would
            // fail the cast.
            FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) dialog.activity;
            int i = FirmwareUpgradeActivity.DEFAULT_STATE;
            // Dismissal is skipped on a destroyed activity, but the button and the upgrading flag
            // are still set.
            if (!activity.isDestroyed()) {
                activity.mLoadingDialog.dismissInternal(false, false);
            }
            ((FirmwareUpgradeBinding) activity.binding).btnUpgrade.setEnabled(false);
            activity.mUpgrading = true;
        }
    }
}
