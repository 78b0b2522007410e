package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import viewbinding.ViewBinding;

/** View binding of layout activity_firmware_upgrade (built by com.garnelix.audio.ui.FirmwareUpgradeActivity); extra fields are the names other callers give the same views. */
public final class FirmwareUpgradeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivArrow;
    public final LinearLayout llUpgradeTip;
    public final LinearProgressIndicator piUpgrade;
    public final TextView tvCurrentVersion;
    public final TextView tvErrorTip;
    public final TextView tvUpgradeContent;
    public final TextView tvUpgradeNow;
    public final TextView tvUpgradeTip;
    public final TextView tvUpgradeVersion;
    public final TextView btnUpgrade;
    public final TextView upgradeButton;

    public FirmwareUpgradeBinding(LinearLayout rootView, ImageView ivArrow, LinearLayout llUpgradeTip, LinearProgressIndicator piUpgrade, TextView tvCurrentVersion, TextView tvErrorTip, TextView tvUpgradeContent, TextView tvUpgradeNow, TextView tvUpgradeTip, TextView tvUpgradeVersion) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llUpgradeTip = llUpgradeTip;
        this.piUpgrade = piUpgrade;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvErrorTip = tvErrorTip;
        this.tvUpgradeContent = tvUpgradeContent;
        this.tvUpgradeNow = this.btnUpgrade = this.upgradeButton = tvUpgradeNow;
        this.tvUpgradeTip = tvUpgradeTip;
        this.tvUpgradeVersion = tvUpgradeVersion;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
