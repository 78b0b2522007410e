package listeners;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.response.OtaInfo;
import com.garnelix.audio.ui.FirmwareUpgradeActivity;

/**
 * Follows the firmware screen's data; kind 0 the OTA info (a newer upgradable version turns the
 * upgrade offer on), kind 1 the earbuds' battery levels.
 */
public final class FirmwareObserver implements Observer<Object> {
    public final FirmwareUpgradeActivity activity;
    public final int kind;

    public FirmwareObserver(FirmwareUpgradeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (this.kind == 0) {
            OtaInfo info = (OtaInfo) value;
            boolean newVersion = info != null && !TextUtils.isEmpty(info.getUpgradableVersion())
                    && !info.getUpgradableVersion().equals(info.getVersion());
            this.activity.updateVersionView(info, newVersion);
        } else {
            this.activity.mBatteryInfo = (BatteryInfo) value;
        }
    }
}
