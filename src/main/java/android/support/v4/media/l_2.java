package android.support.v4.media;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.database.AppDatabase;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.SpUtil;

import app.bluetooth.upgrade.DeviceController;
import app.bluetooth.upgrade.EqInfoCallback;
import app.bluetooth.upgrade.EqLoadTask;
import app.bluetooth.upgrade.EqSaveTask;
import app.device.DispatchRunnable;
import app.device.RcspEventDispatcher;
import app.viewmodel.ViewEventHandler;
import device.DeviceManagerHolder;
import eq.DeviceCommand;
import eq.EqSpKeys;

/**
 * Merged helper; what it holds depends on how it was built.
 * - (root, c..i, kind): a chat row's view holder; getRoot() is the root.
 * - (2): the EQ controller of JieLi earbuds (log tag "EqModelJLImpl"): c is the EQ view, e the
 *   last preset info the device reported, f the app database of saved custom curves.
 */
public final class l_2 implements DeviceController {
    private static final String TAG = "EqModelJLImpl";

    public final int kind;
    public final View root;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    private HandlerThread thread;
    private Handler handler;
    private RcspEventDispatcher eqEvents;

    public l_2(View root, View c, View d, View e, View f, View g, View h, View i, int kind) {
        this.kind = kind;
        this.root = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    public l_2(int kind) {
        this.kind = kind;
        this.root = null;
        if (kind == 2) {
            thread = new HandlerThread(TAG);
            thread.start();
            handler = new Handler(thread.getLooper());
            // The database is opened on the worker thread; loads and saves queue behind it.
            handler.post(new DispatchRunnable(6, this));
            eqEvents = new RcspEventDispatcher(5, this);
            RCSPController.getInstance().addBTRcspEventCallback(eqEvents);
        }
    }

    /** The root view of a row holder. */
    public View getRoot() {
        return root;
    }

    /** Inflates a translation chat row: play frame, play icon, playing animation, role icon, source and translation. */
    public static l_2 k(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_trans_chat_b, parent, false);
        int[] ids = {R.id.fl_play, R.id.iv_play, R.id.iv_playing, R.id.iv_role, R.id.tv_src, R.id.tv_trans};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(view, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[n]));
            }
        }
        return new l_2(view, views[0], views[1], views[2], views[3], null, views[4], views[5], 1);
    }

    private static String currentTag() {
        return DeviceManagerHolder.INSTANCE.currentAddress;
    }

    /** Remembers mode as the EQ last chosen on the current device. */
    public static void l(int mode) {
        String tag = currentTag();
        if (BluetoothUtil.isBluetoothAddress(tag)) {
            SpUtil.getInstance().putInt(EqSpKeys.getEqCheckedSpKey(tag), mode);
        }
    }

    /** Loads the saved custom curve of slot index for the current device into callback. */
    public void i(int index, EqInfoCallback callback) {
        String tag = currentTag();
        if (BluetoothUtil.isBluetoothAddress(tag)) {
            handler.post(new EqLoadTask(this, tag, index, callback, 1));
        }
    }

    @Override
    public void release() {
        RCSPController.getInstance().removeBTRcspEventCallback(eqEvents);
        handler.post(() -> {
            if (f != null) {
                ((AppDatabase) f).close();
            }
        });
        thread.quitSafely();
    }

    @Override
    public void loadEqInfo(int index) {
        i(index, new androidx.appcompat.app.g_2(index, 6, eqEvents));
    }

    @Override
    public void saveEqInfo(int index, int[] freq, float[] gain) {
        String tag = currentTag();
        if (BluetoothUtil.isBluetoothAddress(tag)) {
            handler.post(new EqSaveTask(this, tag, index, freq, gain, 1));
        }
    }

    @Override
    public void setView(ViewEventHandler view) {
        this.c = view;
    }

    /** Shows the EQ last chosen on the current device: a preset at once, a custom curve once loaded. */
    @Override
    public void refreshDeviceInfo() {
        String tag = currentTag();
        int checked = BluetoothUtil.isBluetoothAddress(tag) ? SpUtil.getInstance().getInt(EqSpKeys.getEqCheckedSpKey(tag), 0) : 0;
        if (checked >= 6) {
            loadEqInfo(checked);
            return;
        }
        for (DeviceCommand command : DeviceCommand.values()) {
            if (command.getIndex() == checked && c != null) {
                CommonEqInfo info = new CommonEqInfo();
                info.setIndex(checked);
                info.setFreq(command.getFreq());
                info.setGain(command.getGain());
                ((ViewEventHandler) c).a(info);
            }
        }
    }

    @Override
    public void onEqChanged(DeviceCommand command) {
        sendEqToDevice(command.getIndex(), command.getFreq(), command.getGain());
    }

    /** Sends the curve to the earbuds in use; on success it becomes the device's remembered EQ. */
    @Override
    public void sendEqToDevice(int index, int[] freq, float[] gain) {
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice device = controller.getUsingDevice();
        if (device == null) {
            return;
        }
        byte[] values = new byte[gain.length];
        for (int n = 0; n < gain.length; n++) {
            values[n] = (byte) Math.round(gain[n]);
        }
        EqInfo info = new EqInfo();
        info.setMode(index);
        info.setFreqs(freq);
        info.setValue(values);
        controller.configEqInfo(device, info, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean ok) {
                l(index);
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError error) {
                LogUtil.error(TAG, "configEqInfo error " + error);
            }
        });
    }
}
