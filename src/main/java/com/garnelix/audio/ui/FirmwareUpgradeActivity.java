/*
 * Shows the connected device's firmware version and offers an upgrade. initData takes
 * DeviceStatusViewModel, creates its otaInfo and batteryInfo holders and their updater callbacks
 * only the first time, and observes both with FirmwareObserver codes 0 and 1 each time. It then
 * asks the updater for firmware and battery data. updateVersionView switches the screen between
 * the latest-version and upgradeable states. While mUpgrading is true, back presses open an exit
 * confirmation instead of leaving.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.c0_2;
import androidx.viewbinding.ViewBindings;

import listeners.FirmwareClickListener;
import listeners.FirmwareObserver;

import com.garnelix.audio.R;
import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.response.OtaInfo;
import com.garnelix.audio.ui.base.BaseActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.dispatch2.BluetoothHolder;

import app.dialog.LoadingDialogFragment;
import app.dialog.MessageDialogFragment;

import app.viewmodel.DeviceStatusViewModel;
import app.viewmodel.InfoConsumer;

import q2.a_2;

import app.databinding.FirmwareUpgradeBinding;

import app.device.DeviceManager;

public class FirmwareUpgradeActivity extends BaseActivity<FirmwareUpgradeBinding> {
    public static final int DEFAULT_STATE = 0;

    /**
     * 退出确认弹出框
     */
    public final MessageDialogFragment mExitDialog = new MessageDialogFragment();

    public final LoadingDialogFragment mLoadingDialog = new LoadingDialogFragment();

    /**
     * 是否正在升级
     */
    public boolean mUpgrading = false;

    public BatteryInfo mBatteryInfo;

    public DeviceStatusViewModel mViewModel;

    @Override
    public final void onBackPressed() {
        // During an upgrade the back press is consumed and only the confirmation dialog appears;
        // super is never reached on that path.
        if (mUpgrading) {
            showExitConfirm();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final a_2 createPresenter() {
        // Same lookup chain as the other screens: id tracks the view being checked, so the
        // exception names the first one missing.
        View view = getLayoutInflater().inflate(R.layout.activity_firmware_upgrade, null, false);
        int id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.ll_upgrade_tip;
            LinearLayout llUpgradeTip = ViewBindings.findChildViewById(view, R.id.ll_upgrade_tip);
            if (llUpgradeTip != null) {
                id = R.id.pi_upgrade;
                LinearProgressIndicator piUpgrade = ViewBindings.findChildViewById(view, R.id.pi_upgrade);
                if (piUpgrade != null) {
                    id = R.id.tv_current_version;
                    TextView tvCurrentVersion = ViewBindings.findChildViewById(view, R.id.tv_current_version);
                    if (tvCurrentVersion != null) {
                        id = R.id.tv_error_tip;
                        TextView tvErrorTip = ViewBindings.findChildViewById(view, R.id.tv_error_tip);
                        if (tvErrorTip != null) {
                            id = R.id.tv_upgrade_content;
                            TextView tvUpgradeContent = ViewBindings.findChildViewById(view, R.id.tv_upgrade_content);
                            if (tvUpgradeContent != null) {
                                id = R.id.tv_upgrade_now;
                                TextView tvUpgradeNow = ViewBindings.findChildViewById(view, R.id.tv_upgrade_now);
                                if (tvUpgradeNow != null) {
                                    id = R.id.tv_upgrade_tip;
                                    TextView tvUpgradeTip = ViewBindings.findChildViewById(view, R.id.tv_upgrade_tip);
                                    if (tvUpgradeTip != null) {
                                        id = R.id.tv_upgrade_version;
                                        TextView tvUpgradeVersion = ViewBindings.findChildViewById(view, R.id.tv_upgrade_version);
                                        if (tvUpgradeVersion != null) {
                                            return new FirmwareUpgradeBinding((LinearLayout) view, ivArrow,
                                                    llUpgradeTip, piUpgrade, tvCurrentVersion, tvErrorTip,
                                                    tvUpgradeContent, tvUpgradeNow, tvUpgradeTip, tvUpgradeVersion);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        mViewModel = (DeviceStatusViewModel) new nc.c_2(this).c(DeviceStatusViewModel.class);
        // The holders and updater callbacks are created only when the view model has none yet. If
        // the view model outlives a recreated activity, the callbacks are not registered twice,
        // but the new activity still observes below.
        if (mViewModel.otaInfo == null) {
            mViewModel.otaInfo = new c0_2();
            mViewModel.updater.setUpgradeCallback(new InfoConsumer(mViewModel, 1));
        }
        // The observer is attached before loadFirmware is called, so whatever the load publishes
        // reaches this activity's FirmwareObserver code 0.
        mViewModel.otaInfo.observe(this, new FirmwareObserver(this, 0));
        mViewModel.updater.loadFirmware();

        // Same lazy setup as otaInfo, using InfoConsumer code 0 for battery data instead of code
        // 1.
        if (mViewModel.batteryInfo == null) {
            mViewModel.batteryInfo = new c0_2();
            mViewModel.updater.setBatteryCallback(new InfoConsumer(mViewModel, 0));
        }
        mViewModel.batteryInfo.observe(this, new FirmwareObserver(this, 1));
        mViewModel.updater.queryBatteryInfo();
    }

    @Override
    public final void initListener() {
        mBinding.ivArrow.setOnClickListener(new FirmwareClickListener(this, 0));
        mBinding.tvUpgradeNow.setOnClickListener(new FirmwareClickListener(this, 1));

    }

    @Override
    public final void initView() {
        updateVersionView(null, false);
    }

    public final void showExitConfirm() {
        // Stops a second copy of the dialog from being added if back is pressed again while it is
        // open.
        if (mExitDialog.isAdded()) {
            return;
        }
        mExitDialog.title = getString(R.string.tips);
        mExitDialog.message = getString(R.string.upgrade_exit_confirm);
        // Listener code 9 handles the user's answer; the dialog only displays the title and
        // message set here.
        mExitDialog.listener = new BluetoothHolder(9, this);
        mExitDialog.show(p(), tag);
    }


    /**
     * isNewVersion true needs a non-null otaInfo, because getUpgradableVersion is called on it.
     * initView calls this with null and false, which sets the latest-version state without
     * touching the version texts.
     */
    public final void updateVersionView(OtaInfo otaInfo, boolean isNewVersion) {
        mBinding.tvUpgradeTip.setText(getString(isNewVersion ? R.string.upgradeable_version : R.string.latest_version));

        mBinding.tvUpgradeVersion.setText(isNewVersion ? otaInfo.getUpgradableVersion() : "");

        mBinding.llUpgradeTip.setVisibility(isNewVersion ? View.VISIBLE : View.GONE);

        mBinding.tvErrorTip.setVisibility(View.INVISIBLE);

        // The button is disabled and greyed out with hint_text_color when no new version exists,
        // and enabled with text_color3 when one does.
        mBinding.tvUpgradeNow.setEnabled(isNewVersion);
        mBinding.tvUpgradeNow.setTextColor(getColor(isNewVersion ? R.color.text_color3 : R.color.hint_text_color));

        // Sets the bar full (100) when an upgrade is available and empty (0) otherwise.
        mBinding.piUpgrade.setProgress(isNewVersion ? 100 : 0);

        // The tip, button and progress above are always reset, but the current version and
        // description change only when otaInfo is present and a current device exists.
        if (otaInfo == null) {
            return;
        }
        if (DeviceManager.INSTANCE.getCurrentDevice() == null) {
            return;
        }

        mBinding.tvCurrentVersion.setText(otaInfo.getVersion());
        mBinding.tvUpgradeContent.setText(otaInfo.getFirmwareUpgradeDesc());

    }
}
