package app.work;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.EqRequest;
import com.galvozo.devicemanager.cmd.request.KeyRequest;
import com.galvozo.devicemanager.cmd.request.PromptToneRequest;
import com.garnelix.audio.data.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;

import app.bluetooth.upgrade.DeviceSettingsModel;
import app.bluetooth.upgrade.ResultCallback;
import app.core.CallbackDispatcher;
import app.device.DeviceManager;
import app.dialog.ActionListener;
import app.dispatch2.ActionDispatcher;
import app.permission.PermissionMediaHelper;
import app.settings.KeyActionCode;
import app.settings.KeyFunction;
import app.ui.home.DiscoveryFragment;
import app.viewmodel.ViewEventHandler;
import eq.EqSpKeys;
import product.DeviceStatus;
import volume.VolumeLevel;

/**
 * Merged helper; kind picks the role:
 * 16 - view binding of item_product_shop (root FrameLayout, firstView iv_product_shop_image);
 * 17 - device settings for the earbuds reached through the current comm manager (device type 2);
 * 18 - the scan-permission tip's action in DiscoveryFragment: confirming requests the permissions,
 *      and ActionDispatcher answers (scan screen when granted, settings when denied for good).
 */
public final class FrameBinding implements DeviceSettingsModel, ActionListener, DeviceCommManager.DeviceInfoCallback {
    public final int kind;
    public final FrameLayout root;
    public final View firstView;
    public final DefaultDeviceCommManager commManager;
    /** Kind 17: the listener (a ResultCallback) that receives results such as the prompt-tone level. */
    public Object target;
    public final Object owner;
    public final String[] permissions;

    public FrameBinding(FrameLayout root, int kind, View firstView) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.commManager = null;
        this.owner = null;
        this.permissions = null;
    }

    public FrameBinding(int kind) {
        this.kind = kind;
        this.root = null;
        this.firstView = null;
        this.commManager = DeviceManager.instance.getCurrentCommManager();
        this.owner = null;
        this.permissions = null;
    }

    public FrameBinding(Object owner, String[] permissions, int kind) {
        this.kind = kind;
        this.root = null;
        this.firstView = null;
        this.commManager = null;
        this.owner = owner;
        this.permissions = permissions;
    }

    public FrameLayout getRoot() {
        return root;
    }

    // ---- kind 17: DeviceSettingsModel ----

    /** The factory keys: {key action code, function code}, as the JieLi earbuds get them too. */
    private static final KeyActionCode[] RESET_KEYS = {KeyActionCode.LEFT_CLICK, KeyActionCode.RIGHT_CLICK,
            KeyActionCode.LEFT_DOUBLE_CLICK, KeyActionCode.RIGHT_DOUBLE_CLICK, KeyActionCode.LEFT_TRIPLE_HIT,
            KeyActionCode.RIGHT_TRIPLE_HIT, KeyActionCode.LEFT_LONG_PRESS, KeyActionCode.RIGHT_LONG_PRESS};
    private static final KeyFunction[] RESET_FUNCTIONS = {KeyFunction.NONE, KeyFunction.NONE,
            KeyFunction.PLAY_OR_PAUSE, KeyFunction.PLAY_OR_PAUSE, KeyFunction.PREVIOUS_SONG,
            KeyFunction.NEXT_SONG, KeyFunction.VOICE_ASSISTANT, KeyFunction.VOICE_ASSISTANT};

    @Override
    public void release() {
        target = null;
        if (commManager != null) {
            commManager.unregisterDeviceInfoCallback(DeviceInfoRequest.INFO_PROMPT_TONE);
        }
    }

    /** Asks the earbuds for their prompt-tone level; onReceiveInfo hands it on. */
    @Override
    public void requestStatus() {
        if (commManager != null) {
            commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requirePromptTone());
        }
    }

    @Override
    public void setListener(ViewEventHandler listener) {
        this.target = listener;
        if (commManager != null) {
            commManager.registerDeviceInfoCallback(DeviceInfoRequest.INFO_PROMPT_TONE, null, this);
        }
    }

    /** The prompt-tone level item (0-100) as the VolumeLevel the listener shows. */
    @Override
    public void onReceiveInfo(Object info) {
        byte[] value = (byte[]) info;
        if (value.length == 0 || !(target instanceof ViewEventHandler)) {
            return;
        }
        int level = value[0];
        ((ViewEventHandler) target).a(level <= 0 ? VolumeLevel.QUIET_VOLUME : level <= 33 ? VolumeLevel.LOW_VOLUME
                : level <= 66 ? VolumeLevel.NORMAL_VOLUME : VolumeLevel.HIGH_VOLUME);
    }

    /** Sets the prompt-tone level on the earbuds (as the JieLi earbuds take it), then reads it back. */
    @Override
    public void setNoiseMode(VolumeLevel level) {
        if (commManager == null) {
            return;
        }
        byte[] percent = {0, 0x21, 0x42, 0x64};
        commManager.sendRequest(new PromptToneRequest(percent[level.ordinal()]), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object response) {
                requestStatus();
            }

            @Override
            public void onTimeout(Request request) {
            }
        });
    }

    /** Restores a flat EQ, the factory keys and the product name; done once the name is answered. */
    @Override
    public void applyDefaults(CallbackDispatcher callback) {
        DeviceStatus status = DeviceManager.instance.getCurrentDeviceModel();
        if (commManager == null || status == null) {
            callback.onValue(false);
            return;
        }
        commManager.sendRequest(new EqRequest((byte) 0, new byte[EqSpKeys.DEFAULT_FREQ.length]));
        for (int i = 0; i < RESET_KEYS.length; i++) {
            commManager.sendRequest(new KeyRequest((byte) RESET_KEYS[i].value, (byte) RESET_FUNCTIONS[i].value));
        }
        rename(status.getProductName(), callback::onValue);
    }

    /** Names must be 1 to 20 bytes, as for the other earbuds; done once the earbuds answer. */
    @Override
    public void setDeviceName(String name, ResultCallback callback) {
        if (commManager == null || name == null || name.isEmpty() || name.getBytes().length > 20) {
            callback.onValue(false);
            return;
        }
        rename(name, callback::onValue);
    }

    /** Renames the earbuds; once they answer, the app's record of the device takes the name too. */
    private void rename(String name, java.util.function.Consumer<Boolean> done) {
        commManager.sendRequest(new BluetoothNameRequest(name), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object response) {
                DeviceInfo current = DeviceManager.instance.getCurrentDevice();
                if (current != null) {
                    DeviceManager.instance.renameDevice(current.getMac(), name);
                }
                done.accept(true);
            }

            @Override
            public void onTimeout(Request request) {
                done.accept(false);
            }
        });
    }

    // ---- kind 18: ActionListener of the permission tip ----

    @Override
    public void onDismiss2() {
    }

    @Override
    public void onConfirm() {
        Context context = ((DiscoveryFragment) owner).requireActivity();
        new PermissionMediaHelper(new ArrayList<>(Arrays.asList(permissions)), context, null, null, 18, 0)
                .requestPermissions(new ActionDispatcher(18, this));
    }
}
