/*
 * When action is 0, opens the AI home screen for the current device; any other action does
 * nothing. The device's license, MAC, and brand and product IDs are read from DeviceManager and
 * passed into FeatureAi before startAIHome is called.
 */
package app.listeners;

import android.view.View;

import app.device.DeviceManager;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.ui.DeviceActivity;
import com.garnelix.audio.ui.LoginCodeActivity;
import com.selviro.ai.FeatureAi;

/**
 * AI 入口点击监听
 */
public final class AiHomeClickListener implements View.OnClickListener {
    public final int action;

    public AiHomeClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int i3 = DeviceActivity.DEFAULT_FLAG;
                DeviceInfo info = DeviceManager.instance.getDeviceInfo();
                // 有当前设备信息时才打开 AI 首页
                if (info != null) {
                    // The setters are chained so that startAIHome runs only after the license,
                    // device id, summary flag and model are all set; with no device info, the tap
                    // is ignored without any message.
                    FeatureAi.getInstance()
                            .setDeviceAuthInfo("YOUR_AUTH_ID", "YOUR_AUTH_CODE", info.getLicense())
                            .setDeviceId(info.getMac())
                            .setShowRecordSummary(true)
                            .setDeviceModel(String.valueOf(8888), String.valueOf(info.getBrandId()), String.valueOf(info.getProductId()))
                            .startAIHome();
                }
                break;
            default:
                int i0 = LoginCodeActivity.DEFAULT_FLAG;
                break;
        }
    }
}
