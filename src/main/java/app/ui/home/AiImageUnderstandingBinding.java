package app.ui.home;

import android.content.Context;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.DeviceActivity;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.ToastUtil;

import callback.ValueCallback;

/**
 * Waits for the outcome (Boolean) of a connection started from the device list: the page's
 * progress dialog closes; on success the connected earbud (by then the manager's current device)
 * opens on DeviceActivity, and a failure is reported with a toast when the user started the
 * connection (showProgress).
 */
public final class AiImageUnderstandingBinding implements ValueCallback {
    public final DiscoveryFragment fragment;
    public final boolean showProgress;
    public final String address;

    public AiImageUnderstandingBinding(DiscoveryFragment fragment, boolean showProgress, String address) {
        this.fragment = fragment;
        this.showProgress = showProgress;
        this.address = address;
    }

    @Override
    public void onResult(Object value) {
        if (fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismissInternal(false, false);
        }
        Context context = fragment.getContext();
        if (!Boolean.TRUE.equals(value) && showProgress && context != null) {
            ToastUtil.showToast(context, context.getString(R.string.device_connect_fail));
        } else if (Boolean.TRUE.equals(value) && context != null) {
            ActivityUtil.jump(context, DeviceActivity.class);
        }
    }
}
