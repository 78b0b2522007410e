package androidx.appcompat.widget;

import android.bluetooth.BluetoothDevice;
import android.media.AudioManager;
import android.content.Context;
import android.view.View;

import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.response.OtaInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.StringUtil;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.upgrade.BtUpgradeModel;
import app.bluetooth.upgrade.DialogListener;
import app.bluetooth.upgrade.FirmwareDownloadCallback;
import app.device.DeviceManager;
import app.device.OtaDevice;
import app.dispatch3.MultiCallback;
import app.net.ApiProvider;
import app.network.ApiCall;
import com.garnelix.audio.data.DeviceInfo;
import app.viewmodel.InfoConsumer;

/**
 * Merged helper; what it holds depends on how it was built.
 * - (root, c..g, kind): a dialog's view holder; getRoot() and b are the root, c..g its child views.
 * - (7): the firmware upgrade model of JieLi earbuds (log tag "BtUpgradeModelJLImpl"): c is the
 *   RCSP controller, b the OTA transfer of the device, d the listener for OtaInfo, e the battery
 *   listener, f the upgrade dialog, g the OtaInfo.
 * - (request): an HTTP request, handed through interceptor chains and calls.
 * - (permissions): the manifest's uses-permission names, as d.
 */
public final class u_2 implements BtUpgradeModel {
    public final int kind;
    public final View root;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    /** The HTTP request, when built as one. */
    public final okhttp3.Request request;

    public u_2(View root, View c, View d, View e, View f, View g, int kind) {
        this.kind = kind;
        this.root = root;
        this.b = root;
        this.c = c;
        // The photo dialog (kind 3) passes (cancel, choose photo, take photo) and reads the
        // choose-photo view as e, the take-photo view as d.
        this.d = kind == 3 ? e : d;
        this.e = kind == 3 ? d : e;
        this.f = f;
        this.g = g;
        this.request = null;
    }

    public u_2(int kind) {
        this.kind = kind;
        this.root = null;
        this.request = null;
        if (kind == 7) {
            this.c = RCSPController.getInstance();
            this.b = new OtaDevice((RCSPController) this.c);
            this.g = new OtaInfo();
        }
    }

    public u_2(okhttp3.Request request) {
        this.kind = -1;
        this.root = null;
        this.request = request;
    }

    public u_2(List<String> permissions) {
        this.kind = -2;
        this.root = null;
        this.request = null;
        this.d = new ArrayList<>(permissions);
    }

    /** The root view of a view holder. */
    public View getRoot() {
        return root;
    }

    // ---- kind 7: JieLi firmware upgrade ----

    @Override
    public void setUpgradeCallback(InfoConsumer callback) {
        this.d = callback;
    }

    @Override
    public void setBatteryCallback(InfoConsumer callback) {
        this.e = callback;
    }

    /** Reports the battery levels of the device in use, as its ADV info gives them. */
    @Override
    public void queryBatteryInfo() {
        RCSPController controller = (RCSPController) c;
        BluetoothDevice device = controller.getUsingDevice();
        ADVInfoResponse adv = device == null ? null : controller.getADVInfo(device);
        if (adv == null || !(e instanceof InfoConsumer)) {
            return;
        }
        BatteryInfo info = new BatteryInfo();
        info.setLeftBattery(adv.getLeftDeviceQuantity());
        info.setRightBattery(adv.getRightDeviceQuantity());
        info.setCaseBattery(adv.getChargingBinQuantity());
        ((InfoConsumer) e).accept(info);
    }

    /**
     * Reports the OtaInfo, then asks the server for the product's latest firmware; its answer
     * (MultiCallback kind 0) fills in the device's version, the offered version and the file.
     */
    @Override
    public void loadFirmware() {
        OtaInfo info = (OtaInfo) g;
        BluetoothDevice device = ((RCSPController) c).getUsingDevice();
        if (info.getVersion() == null) {
            info.setVersion("");
        }
        if (device == null) {
            info.setFirmwareFileUrl("");
        }
        if (d instanceof InfoConsumer) {
            ((InfoConsumer) d).accept(info);
        }
        DeviceInfo current = DeviceManager.instance.getCurrentDevice();
        if (device != null && current != null) {
            ApiProvider.getApi().getProductInfo(String.valueOf(current.getProductId())).enqueue(new MultiCallback(0, this));
        }
    }

    /**
     * Checks that an upgrade can start and shows why not on the dialog: 1 no device or no firmware,
     * 6 music playing; then downloads the firmware file, and the transfer runs once it is saved.
     */
    @Override
    public void checkUpgrade(DialogListener dialog) {
        this.f = dialog;
        RCSPController controller = (RCSPController) c;
        BluetoothDevice device = controller.getUsingDevice();
        if (device == null || !controller.isDeviceConnected(device)) {
            dialog.showState(1);
            return;
        }
        AudioManager audioManager = (AudioManager) ContextUtil.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.isMusicActive()) {
            dialog.showState(6);
            return;
        }
        OtaInfo info = (OtaInfo) g;
        if (StringUtil.isNullOrEmpty(info.getUpgradableVersion()) || StringUtil.isNullOrEmpty(info.getFirmwareFileUrl())) {
            dialog.showState(1);
            return;
        }
        // The firmware file is downloaded; once saved, FirmwareDownloadListener starts the transfer.
        String path = new File(ContextUtil.getAppContext().getCacheDir(), "upgrade_" + info.getUpgradableVersion() + ".ufw").getPath();
        ApiCall.of(ApiProvider.getApi().downloadFile(info.getFirmwareFileUrl())).enqueue(new FirmwareDownloadCallback(this, path, dialog));
    }

    @Override
    public void disconnect(String address) {
        RCSPController controller = (RCSPController) c;
        BluetoothDevice device = controller.getUsingDevice();
        if (device != null && device.getAddress().equals(address)) {
            controller.disconnectDevice(device);
        }
        DeviceManager.instance.removeDevice(address);
    }

    @Override
    public void release() {
        d = null;
        e = null;
        f = null;
    }

    @Override
    public void stop() {
        f = null;
    }
}
