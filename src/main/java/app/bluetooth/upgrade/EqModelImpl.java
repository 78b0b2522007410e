/*
 * Manages the device's custom EQ: it sends gain curves to the connected device, saves and loads
 * presets in the app database, and keeps the view in step with the EQ the device reports. Database
 * work runs on a private HandlerThread; the constructor posts a DispatchRunnable there, and
 * release queues the database close on it before quitting. After each EQ write completes,
 * DeviceInfoRefreshCallback asks the device for its EQ settings again, and the answer reaches
 * eqListener through the observed EQ data.
 */
package app.bluetooth.upgrade;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.EqRequest;
import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.database.AppDatabase;
import com.selviro.lib.util.BluetoothUtil;

import app.core.CallbackDispatcher;
import app.device.DeviceManager;
import app.device.DeviceManager2;
import app.device.DispatchRunnable;
import product.DeviceStatus;
import eq.DeviceCommand;
import app.viewmodel.ViewEventHandler;

public final class EqModelImpl implements DeviceController {

    public final CommonEqInfo commonEq = new CommonEqInfo();
    public final DefaultDeviceCommManager deviceManager;
    /**
     * Started in the constructor; every load and save is posted to its single looper, so they run
     * one at a time in post order.
     */
    public final HandlerThread thread = new HandlerThread("EqModelImpl");
    public final Handler handler;
    public ViewEventHandler eqView;
    /**
     * Used only from tasks on the handler thread, so those tasks queue behind the constructor's
     * DispatchRunnable.
     */
    public AppDatabase database;
    public final CallbackDispatcher eqListener = new CallbackDispatcher(18, this);

    public EqModelImpl() {
        this.deviceManager = DeviceManager.instance.getCurrentCommManager();
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
        this.handler.post(new DispatchRunnable(5, this));
    }

    @Override
    public final void release() {
        // The close is queued rather than run now, so it comes after any load or save already
        // posted; quitSafely still lets those queued tasks finish.
        this.handler.post(() -> this.database.close());
        this.thread.quitSafely();
    }

    @Override
    public final void loadEqInfo(int index) {
        androidx.appcompat.app.g_2 callback = new androidx.appcompat.app.g_2(index, 5, this);

        String deviceTag = DeviceManager.instance.currentAddress;
        // Nothing is loaded when the current address is not a valid Bluetooth address, and the
        // callback then never fires.
        if (BluetoothUtil.isBluetoothAddress(deviceTag)) {
            this.handler.post(new EqLoadTask(this, deviceTag, index, callback, 0));
        }
    }

    @Override
    public final void saveEqInfo(int index, int[] freq, float[] gain) {
        String tag = DeviceManager.instance.currentAddress;
        if (!BluetoothUtil.isBluetoothAddress(tag)) {
            return;
        }
        this.handler.post(new EqSaveTask(this, tag, index, freq, gain, 0));
    }

    @Override
    public final void setView(ViewEventHandler view) {
        this.eqView = view;
        // observeForever has no lifecycle owner, so eqListener stays attached regardless of the
        // view's lifecycle.
        this.deviceManager.getDeviceEqSetting().observeForever(this.eqListener);
    }

    @Override
    public final void refreshDeviceInfo() {
        DeviceInfoRequest request = DeviceInfoRequest.simpleInfoRequest().requireEqSettings();
        this.deviceManager.sendRequest(request);
    }

    @Override
    public final void onEqChanged(DeviceCommand command) {
       this.sendEqToDevice(command.getIndex(), command.getFreq(), command.getGain());
    }

    @Override
    public final void sendEqToDevice(int index, int[] freq, float[] gain) {
        DeviceManager2 instance = DeviceManager.instance;
        DeviceStatus model = instance.getCurrentDeviceModel();
        DefaultDeviceCommManager commManager = instance.getCurrentCommManager();
        // Reads the comm manager and device model fresh at call time instead of using the field,
        // and needs both.
        if (commManager == null || model == null) {
            return;
        }
        // Each gain is rounded to the nearest whole number and narrowed to a byte; for example,
        // -3.5 becomes -3 and 2.5 becomes 3, and values outside -128 to 127 wrap around.
        byte[] data = new byte[gain.length];
        for (int i = 0; i < gain.length; i++) {
            data[i] = (byte) Math.round(gain[i]);
        }
        EqRequest request = new EqRequest((byte) index, data);
        commManager.sendRequest(request, new DeviceInfoRefreshCallback(this));
    }
}
