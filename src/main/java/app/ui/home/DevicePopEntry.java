package app.ui.home;

import android.app.Activity;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.DeviceActivity;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.ToastUtil;

/**
 * Result of a connect started from the device pop-up: closes the page's progress dialog; once
 * connected, the earbud (by then the current device) opens on its device page.
 */
public final class DevicePopEntry {
    public final DevicePresenter presenter;

    public DevicePopEntry(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    public void onConnected() {
        finish(false);
    }

    public void onConnectFailed() {
        finish(true);
    }

    public void onDisconnected() {
        finish(true);
    }

    private void finish(boolean failed) {
        DiscoveryFragment fragment = presenter.fragment;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.dismissInternal(false, false);
            }
            if (failed) {
                ToastUtil.showToast(activity, activity.getString(R.string.device_connect_fail));
            } else {
                ActivityUtil.jump(activity, DeviceActivity.class);
            }
        });
    }
}
