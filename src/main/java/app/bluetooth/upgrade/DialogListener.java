package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.bumptech.glide.Glide;
import com.garnelix.audio.R;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.ui.DeviceActivity;
import com.garnelix.audio.ui.EditPhoneActivity;
import com.garnelix.audio.ui.FeedbackActivity;
import com.garnelix.audio.ui.FirmwareUpgradeActivity;
import com.garnelix.audio.ui.HomeActivity;
import com.garnelix.audio.ui.SplashActivity;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.SpUtil;
import com.selviro.lib.util.ToastUtil;

import android.widget.ImageView;

import app.databinding.FirmwareUpgradeBinding;
import app.dialog.ActionListener;
import app.dialog.DeviceDialogCallback;
import app.dialog.DismissListener;
import app.dispatch2.ActionDispatcher;
import app.listeners.LoginCallback;
import app.viewmodel.ResultCallback;
import binding.ActivityFeedbackBinding;

/**
 * Merged listener of the earbud screens; type picks the role and what target (activity, view)
 * is: 1 key settings sent to the device (log), 2 rename input (DeviceActivity), 4 phone binding
 * result (EditPhoneActivity), 6 feedback image upload (FeedbackActivity), 7 upgrade progress
 * view (FirmwareUpgradeActivity), 8 login done (LoginCallback), 9 privacy policy answer
 * (SplashActivity), 14 sleep-timer picker owner (WhiteNoisePlayActivity).
 */
public final class DialogListener implements OnRcspActionCallback, DeviceDialogCallback, ResultCallback,
        DismissListener, ActionListener {
    public final int type;
    public final Object target;
    public final Object activity;
    public final Object view;

    public DialogListener(int type, Object target) {
        this.type = type;
        this.target = target;
        this.activity = target;
        this.view = target;
    }

    // ---- type 1: device command result

    @Override
    public void onSuccess(BluetoothDevice device, Object value) {
        LogUtil.info("KeySettingModelJLImpl", "configKeySettings onSuccess " + value);
        ((KeySettingModelJLImpl) target).release();
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.info("KeySettingModelJLImpl", "configKeySettings onError " + error);
    }

    // ---- type 2: the new device name was entered

    @Override
    public void onResult(String name) {
        DeviceActivity act = (DeviceActivity) target;
        if (name == null || name.trim().isEmpty()) {
            ToastUtil.showToast(act, act.getString(R.string.please_enter_name));
            return;
        }
        new RenameModelImpl(act).rename(act.viewModel.repository, name.trim());
    }

    // ---- types 4 and 6: server results

    @Override
    public void onSuccess(Object data) {
        switch (type) {
            case 4: {
                EditPhoneActivity act = (EditPhoneActivity) target;
                CommonResponse response = data instanceof CommonResponse ? (CommonResponse) data : null;
                if (response == null || response.getErrorCode() == 0) {
                    act.showResultDialog(true, act.getString(R.string.modification_successful), new ActionDispatcher(13, this));
                } else {
                    act.showResultDialog(false, ResponseCode.getCodeString(act, response.getErrorCode()), null);
                }
                break;
            }
            default: {
                // The uploaded image shows in the slot that was picked, with its remove icon.
                FeedbackActivity act = (FeedbackActivity) target;
                ActivityFeedbackBinding binding = (ActivityFeedbackBinding) act.presenter;
                ImageView[] images = {binding.ivImage1, binding.ivImage2, binding.ivImage3};
                ImageView[] closes = {binding.ivClose1, binding.ivClose2, binding.ivClose3};
                int slot = Math.max(0, Math.min(2, act.mSelectedIndex));
                Glide.with(act).load(data).into(images[slot]);
                // The slot keeps the uploaded path for the form (FeedbackClickListener sends it).
                images[slot].setTag(data);
                closes[slot].setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onFail() {
        if (type == 4) {
            EditPhoneActivity act = (EditPhoneActivity) target;
            act.showResultDialog(false, act.getString(R.string.modification_failed), null);
        } else {
            FeedbackActivity act = (FeedbackActivity) target;
            act.showResultDialog(act.getString(R.string.ai_upload_error), false);
        }
    }

    // ---- type 7: firmware upgrade progress

    private FirmwareUpgradeActivity upgradeActivity() {
        return (FirmwareUpgradeActivity) target;
    }

    /** The upgrade stopped in a state: 1 no device or firmware, 3 bad download, 4 OTA failed,
     * 5 battery too low, 6 music playing. */
    public void showState(int state) {
        FirmwareUpgradeActivity act = upgradeActivity();
        FirmwareUpgradeBinding binding = (FirmwareUpgradeBinding) act.presenter;
        if (act.mLoadingDialog.isShowing()) {
            act.mLoadingDialog.dismissInternal(false, false);
        }
        act.mUpgrading = false;
        int message;
        switch (state) {
            case 1:
                message = R.string.upgrade_no_firmware;
                break;
            case 3:
                message = R.string.upgrade_download_failed;
                break;
            case 5:
                message = R.string.please_in_two_ear;
                break;
            case 6:
                message = R.string.upgrade_music_playing;
                break;
            default:
                message = R.string.upgrade_failed;
                break;
        }
        binding.tvErrorTip.setText(message);
        binding.tvErrorTip.setVisibility(View.VISIBLE);
        binding.btnUpgrade.setVisibility(View.VISIBLE);
        binding.btnUpgrade.setEnabled(true);
    }

    public void setState(int state) {
        showState(state);
    }

    public void onProgress(int progress) {
        FirmwareUpgradeBinding binding = (FirmwareUpgradeBinding) upgradeActivity().presenter;
        binding.piUpgrade.setVisibility(View.VISIBLE);
        binding.piUpgrade.setProgress(progress);
    }

    public void setProgress(int progress) {
        onProgress(progress);
    }

    /** The upgrade finished: the device now runs the latest firmware. */
    public void onSuccess() {
        FirmwareUpgradeActivity act = upgradeActivity();
        FirmwareUpgradeBinding binding = (FirmwareUpgradeBinding) act.presenter;
        if (act.mLoadingDialog.isAdded()) {
            act.mLoadingDialog.dismissInternal(false, false);
        }
        act.mUpgrading = false;
        binding.piUpgrade.setProgress(100);
        binding.tvErrorTip.setVisibility(View.GONE);
        binding.tvUpgradeTip.setText(R.string.latest_version);
        binding.btnUpgrade.setVisibility(View.GONE);
    }

    /** The OTA library stopped the transfer after its last byte: the upgrade is done. */
    public void reset() {
        onSuccess();
    }

    // ---- types 8 and 9: dialogs

    @Override
    public void onDismiss() {
        if (type == 8) {
            LoginCallback callback = (LoginCallback) target;
            ActivityUtil.jump(callback.activity, HomeActivity.class);
            callback.activity.finish();
        }
    }

    @Override
    public void onDismiss2() {
        // Closing a dialog without choosing changes nothing.
    }

    /** Type 9: the privacy policy was refused; the app cannot go on. */
    public void onCancel() {
        if (type == 9) {
            ((SplashActivity) target).finish();
        }
    }

    /** Type 9: the privacy policy was accepted; start-up goes on. */
    @Override
    public void onConfirm() {
        if (type == 9) {
            SplashActivity act = (SplashActivity) target;
            SpUtil.getInstance().putBoolean("is_agree_policy", true);
            act.initSdks();
            act.handler.postDelayed(act.launchRunnable, 2000);
        }
    }
}
