package app.work;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.lib.util.LogUtil;

import java.nio.ByteBuffer;

import app.bluetooth.upgrade.DeviceModelImpl2;
import imagepool.ParserPool;
import viewbinding.ViewBinding;

/**
 * A small holder whose kind says what it is: 15 the image disk cache's directory (context and
 * folder name); 18 the splash screen's view binding (root and logo); 19 the answer to a device
 * settings request of the JieLi earbud model, which then republishes the current device; 12 an
 * image buffer with its parser pool, read for the picture's orientation. listener is the message
 * listener a dispatched message goes to.
 */
public final class CacheDirConfig implements ViewBinding, OnRcspActionCallback<Object> {
    public final int kind;
    public final Object context;
    public final Object name;
    public Object listener;
    public final View root;
    public final ImageView logoView;

    public CacheDirConfig(Context context, String name, int kind) {
        this(kind, context, name, null, null);
    }

    public CacheDirConfig(ConstraintLayout root, ImageView logoView, int kind) {
        this(kind, null, null, root, logoView);
    }

    public CacheDirConfig(ByteBuffer buffer, ParserPool pool, int kind) {
        this(kind, buffer, pool, null, null);
    }

    public CacheDirConfig(Object owner, int kind, Object value) {
        this(kind, owner, value, null, null);
    }

    private CacheDirConfig(int kind, Object context, Object name, View root, ImageView logoView) {
        this.kind = kind;
        this.context = context;
        this.name = name;
        this.root = root;
        this.logoView = logoView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object message) {
        // kind 19: context is the device model, name the current device's info
        DeviceModelImpl2 model = (DeviceModelImpl2) context;
        LogUtil.info("DeviceModelJLImpl", "getDeviceSettingsInfo onSuccess " + message);
        if (model.deviceInfoListener != null && name != null) {
            model.deviceInfoListener.onValue(name);
        }
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.info("DeviceModelJLImpl", "getDeviceSettingsInfo onError " + error);
    }
}
