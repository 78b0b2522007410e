/*
 * Drives a firmware-over-the-air upgrade of the connected device and tracks its battery and
 * firmware version. The constructor binds an OtaManager to the current comm manager through
 * OtaRequestDelegate and OtaEventListener, and registers the OTA command callbacks that release
 * removes later. loadFirmware copies a bundled firmware image into private storage and records its
 * path in otaInfo, while the observers fill otaInfo's version and batteryInfo as device data
 * arrives. checkUpgrade then tests those shared fields before handing the image bytes to
 * OtaManager, so loadFirmware and a battery reply must come first or it stops with a state code.
 */
package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.fota.OtaManager;
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable;
import com.galvozo.fota.cmd.response.OtaInfoResponseCallable;
import com.galvozo.utils.FileUtils;
import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.response.OtaInfo;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import v4.DeviceRecord;
import app.device.DeviceManager;
import app.device.DeviceManager2;
import app.device.DispatchRunnable;
import product.DeviceStatus;
import app.viewmodel.InfoConsumer;

public final class BtUpgradeModelImpl implements BtUpgradeModel {
    /**
     * Runs the OTA protocol: its outgoing requests go through OtaRequestDelegate to deviceManager,
     * and its events come back to OtaEventListener.
     */
    public final OtaManager otaManager;
    /**
     * Captured once at construction and final, so it stays null if no device was connected then,
     * even if one connects later.
     */
    public final DefaultDeviceCommManager deviceManager;
    /**
     * Set by checkUpgrade; OtaEventListener reads it to report progress, errors and success, so
     * dialog events before the first checkUpgrade reach no view.
     */
    public DialogListener upgradeView;
    /**
     * Shared upgrade description: loadFirmware sets the file path and upgradable version, the
     * firmware observer sets the current version, and checkUpgrade reads the path and the
     * upgradable version.
     */
    public final OtaInfo otaInfo;
    /**
     * Written only by powerObserver, so checkUpgrade's battery test sees the levels from the last
     * power reply.
     */
    public final BatteryInfo batteryInfo;
    /**
     * Mode 0 decodes the firmware version into otaInfo and mode 1 copies device power into
     * batteryInfo; release detaches both from the comm manager's data.
     */
    public final BtUpgradeObserver firmwareObserver;
    public final BtUpgradeObserver powerObserver;
    /**
     * Stored as BaseConsumer but cast to InfoConsumer wherever invoked; both stay null until their
     * setters run.
     */
    public BaseConsumer upgradeCallback;
    public BaseConsumer batteryCallback;

    public BtUpgradeModelImpl() {
        // Handler on the main looper, so the DispatchRunnable posted at the end runs on the UI
        // thread after the constructor returns.
        Handler handler = new Handler(Looper.getMainLooper());
        this.otaInfo = new OtaInfo();
        this.batteryInfo = new BatteryInfo();
        this.firmwareObserver = new BtUpgradeObserver(this, 0);
        this.powerObserver = new BtUpgradeObserver(this, 1);
        OtaEventListener otaEventListener = new OtaEventListener(this);
        DeviceManager2 deviceManager2 = DeviceManager.instance;
        DefaultDeviceCommManager commManager = deviceManager2.getCurrentCommManager();
        this.deviceManager = commManager;
        OtaRequestDelegate otaRequestDelegate = new OtaRequestDelegate(this);
        OtaManager otaManager = new OtaManager(otaRequestDelegate, otaEventListener);
        this.otaManager = otaManager;
        // OtaManager exists even without a connected device, but the retry hook and the command
        // callbacks are only registered when one exists. checkUpgrade uses deviceManager without a
        // null check.
        if (commManager == null) {
            return;
        }
        // Looks up the record for the currently selected address; with no record the OTA manager
        // runs without the retry-count hook.
        DeviceRecord deviceRecord = (DeviceRecord) deviceManager2.connections.get(deviceManager2.currentAddress);
        if (deviceRecord != null) {
            otaManager.setRetryCallback(new OtaRetryCallback(deviceRecord));
        }
        // These two command codes are the same ones release unregisters, so any change must be
        // made in both places.
        commManager.registerNotificationCallback((byte) -93, OtaStateNotificationCallable.class, otaManager);
        commManager.registerResponseCallable((byte) -96, OtaInfoResponseCallable.class);
        handler.post(new DispatchRunnable(2, this));
    }

    /**
     * Detaches both observers and the two OTA command callbacks, then resets the OTA manager; with
     * no comm manager only the reset runs.
     */
    @Override
    public final void release() {
        DefaultDeviceCommManager commManager = this.deviceManager;
        if (commManager != null) {
            commManager.getDevicePower().removeObserver(powerObserver);
            commManager.getDeviceFirmwareVersion().removeObserver(firmwareObserver);
            commManager.unregisterResponseCallable((byte) -96);
            commManager.unregisterNotificationCallback((byte) -93);
        }
        this.otaManager.reset();
    }

    @Override
    public final void loadFirmware() {
        DeviceManager2 deviceManager2 = DeviceManager.instance;
        DeviceCommManager commManager = deviceManager2.getCurrentCommManager();
        // Stays empty when there is no current device or its product id maps to no DeviceStatus;
        // checkUpgrade then shows state 1 for the empty path.
        String filePath = "";
        if (commManager == null) {
            return;
        }
        // Both info requests go out before the model check, so they are sent even when the method
        // returns early below.
        commManager.sendRequest(new DeviceInfoRequest((byte) 1));
        commManager.sendRequest(new DeviceInfoRequest((byte) 2));
        // Without a device model the method returns before otaInfo changes, and the upgrade
        // callback is not called.
        if (deviceManager2.getCurrentDeviceModel() == null) {
            return;
        }
        DeviceInfo currentDevice = deviceManager2.getCurrentDevice();
        if (currentDevice != null) {
            DeviceStatus model = DeviceStatus.fromProductId(currentDevice.getProductId());
            if (model != null) {
                // copy the bundled firmware image from the assets into the app's files directory
                File firmwareFile = new File(ContextUtil.getAppContext().getFilesDir(), "update_" + model.getFirmwareTag() + ".fot");
                try (OutputStream outputStream = ContextUtil.getAppContext().openFileOutput(firmwareFile.getName(), Context.MODE_PRIVATE);
                     InputStream inputStream = ContextUtil.getAppContext().getAssets().open(("update_" + model.getFirmwareTag() + ".fot"), AssetManager.ACCESS_BUFFER)) {
                    // Copies in 1 KB chunks until read returns -1 at end of stream; a 2500-byte
                    // image takes reads of 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                    filePath = firmwareFile.getPath();
                } catch (IOException e) {
                    // An IO failure reaches the caller as an unchecked exception, and otaInfo and
                    // the callback are left untouched.
                    throw new RuntimeException(e);
                }
            }
        }
        // The upgradable version and the description are fixed strings; only the file path depends
        // on the device.
        OtaInfo otaInfo = this.otaInfo;
        otaInfo.setFirmwareFileUrl(filePath);
        otaInfo.setUpgradableVersion("0.0.8");
        otaInfo.setFirmwareUpgradeDesc("修复已知问题");
        BaseConsumer baseConsumer = this.upgradeCallback;
        if (baseConsumer != null) {
            ((InfoConsumer) baseConsumer).accept(otaInfo);
        }
    }

    /** The power reply comes back through the device power data that powerObserver watches. */
    @Override
    public final void queryBatteryInfo() {
        // With no device connected, no request is sent and the battery callback is never reached.
        DeviceCommManager commManager = DeviceManager.instance.getCurrentCommManager();
        if (commManager == null) {
            return;
        }
        commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireDevicePower());
    }

    @Override
    public final void setBatteryCallback(InfoConsumer callback) {
        batteryCallback = callback;
    }

    /**
     * Releases the connection record for the address only when the address resolves to a device
     * and a record exists, but always asks the device manager to remove the address.
     */
    @Override
    public final void disconnect(String address) {
        DeviceManager2 deviceManager = DeviceManager.instance;
        BluetoothDevice device = BluetoothUtil.getBluetoothDevice(address);
        if (device == null) deviceManager.getClass();
        else {
            // Records are keyed by the address string that the resolved device reports.
            DeviceRecord deviceRecord = (DeviceRecord) deviceManager.connections.get(device.getAddress());
            if (deviceRecord != null) {
                deviceRecord.release();
            }
        }
        deviceManager.removeDevice(address);
    }

    @Override
    public final void setUpgradeCallback(InfoConsumer callback) {
        upgradeCallback = callback;
    }

    /**
     * Runs its checks in order: device model, no music playing, battery, then a prepared firmware
     * path. The first failing check shows its state on the dialog and returns; passing all of them
     * gives the file bytes and the link's maximum payload size to OtaManager.
     */
    @Override
    public final void checkUpgrade(DialogListener dialogListener) {
        // Stored before any check, so OtaEventListener reports to this dialog for the whole run.
        this.upgradeView = dialogListener;
        DeviceManager2 deviceManager2 = DeviceManager.instance;
        if (deviceManager2.getCurrentDeviceModel() == null) {
            this.upgradeView.showState(1);
            return;
        }
        AudioManager audioManager = (AudioManager) ContextUtil.getAppContext().getSystemService("audio");
        // Audio playing on the phone blocks the upgrade with state 6.
        boolean playing = audioManager != null && audioManager.isMusicActive();
        if (playing) {
            this.upgradeView.showState(6);
            return;
        }
        DeviceStatus model = deviceManager2.getCurrentDeviceModel();
        // With a model present, which the first check guarantees, only the right side's level is
        // compared against 60; for example, right 59 with left 100 shows state 5.
        boolean notLowBattery = model != null ? this.batteryInfo.getRightBattery() >= 60 : this.batteryInfo.getLeftBattery() >= 60 && this.batteryInfo.getRightBattery() >= 60;
        if (!notLowBattery) {
            this.upgradeView.showState(5);
            return;
        }
        OtaInfo otaInfo = this.otaInfo;
        // Both values come from loadFirmware; without it, or after an unknown product left the
        // path empty, state 1 is shown.
        if (StringUtil.isNullOrEmpty(otaInfo.getUpgradableVersion()) || StringUtil.isNullOrEmpty(otaInfo.getFirmwareFileUrl())) {
            this.upgradeView.showState(1);
            return;
        }
        byte[] data;
        try {
            // A read failure shows state 3 and leaves the OTA manager untouched.
            data = FileUtils.readFile(otaInfo.getFirmwareFileUrl());
        } catch (IOException e) {
            this.upgradeView.showState(3);
            return;
        }
        LogUtil.info("BtUpgradeModelImpl", "upgradeData len = " + data.length);
        this.otaManager.setOtaData(data);
        this.otaManager.setPacketSize(this.deviceManager.getMaxPayloadSize());
        this.otaManager.prepareToUpdate();
    }

    @Override
    public final void stop() {

    }
}
