/*
 * Shows the list of known audio devices, drives BLE scanning around the fragment's lifecycle, and
 * connects to a chosen device. Scanning runs only while the fragment is resumed, auto-popup is
 * enabled and no permission is missing; onPause stops it again. checkBluetoothAndScan gates the
 * scan screen behind Bluetooth, location and permission checks, each failure showing the shared
 * tipDialog. connectDevice chooses between an SPP connection and an RCSP connection by product
 * protocol; the RCSP path may first ask the A2DP and headset profiles to connect and then
 * schedules a delayed runnable on the connection host's handler. State flows back through LiveData
 * observed in initViewModel.
 */
package app.ui.home;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch2.ActionDispatcher;
import app.dispatch2.BluetoothHolder;

import app.ai.adapter.MultiTypeAdapter;

import base.BaseBindingFragment;

import callback.ViewModelCallback;

import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.PreviewDeviceInfo;
import com.garnelix.audio.ui.DeviceScanActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.LocationUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.ToastUtil;

import t2.ConnectionHost;

import databinding.FragmentDeviceListBinding;

import product.DeviceStatus;

import app.dialog.ActionListener;
import app.dialog.DeviceDialog;
import app.dialog.LoadingDialogFragment;
import app.dialog.MessageDialogFragment;

import app.dispatch.DispatchRunnable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

import app.device.BluetoothManager;
import device.ManagerHolder;
import app.device.DeviceManager;
import device.DeviceManagerHolder;

import app.permission.PermissionMediaHelper;

import app.core2.ObjectHolder;

import scan.PopupScanHelper;

import app.viewmodel.BluetoothViewModel;
import app.viewmodel.DevicePopViewModel;

import app.work.FrameBinding;

public class DiscoveryFragment extends BaseBindingFragment<FragmentDeviceListBinding> {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Created in initView and used by initListeners, so initView must run first or the payload
     * assignment fails on null.
     */
    public MultiTypeAdapter deviceAdapter;
    /**
     * One loading dialog is reused across connect attempts; connectDevice shows it only if it is
     * not already showing.
     */
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    /**
     * Shared by showBluetoothDialog, showTipDialog and the location prompt; whichever request
     * arrives while it is showing is dropped.
     */
    public final MessageDialogFragment tipDialog = new MessageDialogFragment();
    public final DeviceDialog scanDialog = new DeviceDialog();
    public DevicePopViewModel deviceViewModel;
    public BluetoothViewModel noiseViewModel;
    public boolean autoScan = true;


    @Override
    public final void onStop() {
        // If the scan dialog is still open when the fragment stops, its timed auto-dismiss is
        // cancelled.
        super.onStop();
        DeviceDialog scanDialog = this.scanDialog;
        if (scanDialog.isShowing()) {
            scanDialog.cancelAutoDismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Collects every permission in the chosen array that is not yet granted; a set keeps each
        // one at most once.
        HashSet<String> permissionList = new HashSet<>();
        String[] permissions;
        // SDK_INT above 30 means Android 12 or later, which uses the Bluetooth permission array;
        // older versions check the location permission array.
        if (Build.VERSION.SDK_INT > 30) {
            permissions = com.google.android.material.textfield.e_2.bluetoothPermissions;
        } else {
            permissions = com.google.android.material.textfield.e_2.locationPermissions;
        }
        for (String p : permissions) {
            if (!PermissionMediaHelper.isGranted(getContext(), p)) {
                permissionList.add(p);
            }
        }
        String[] ps = permissionList.toArray(new String[0]);
        // Any missing permission leaves scanning untouched here; the scan state is then left as it
        // was.
        if (ps.length == 0) {  //如果没有权限缺失才执行自动扫描逻辑
            DevicePopViewModel viewModel = deviceViewModel;
            // With auto-popup disabled this fragment neither starts nor stops scanning on resume.
            if (DevicePopViewModel.isAutoPopupEnabled()) {
                PopupScanHelper helper = viewModel.popHelper;
                DeviceInfo currentDevice = DeviceManagerHolder.INSTANCE.getCurrentDevice();
                // 当前设备已连接或正在连接时停止扫描，否则开始扫描
                if (currentDevice != null && currentDevice.isConnected()) {
                    ManagerHolder.manager.stopLeScan();
                } else if (helper.connectManager.isConnecting()) {
                    ManagerHolder.manager.stopLeScan();
                } else {
                    ManagerHolder.manager.startLeScan();
                }
            }
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        LogUtil.info(TAG, "onPause");
        // Mirrors onResume so a scan started there does not outlive the visible fragment.
        if (DevicePopViewModel.isAutoPopupEnabled()) {
            ManagerHolder.manager.stopLeScan();
        }
    }

    @Override
    public final FragmentDeviceListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDeviceListBinding.inflate(inflater, container, false);
    }

    @Override
    public final void initViewModel() {
        // The BluetoothViewModel is obtained from a holder built on the activity, while
        // DevicePopViewModel below comes from one built on this fragment.
        ObjectHolder holder = new ObjectHolder(requireActivity());
        BluetoothViewModel bluetoothViewModel = (BluetoothViewModel) holder.obtainViewModel(BluetoothViewModel.class);
        noiseViewModel = bluetoothViewModel;
        // The null check makes the LiveData and its callbacks (codes 27 and 29) get wired once per
        // view-model instance; a recreated fragment reuses them and only adds new observers.
        if (bluetoothViewModel.connectedState == null) {
            bluetoothViewModel.connectedState = new androidx.lifecycle.c0_2();
            ViewModelCallback callback = new ViewModelCallback(27, bluetoothViewModel);
            ConnectionHost connectionWrapper = bluetoothViewModel.rcspListener;
            connectionWrapper.deviceListCallback = callback;
            connectionWrapper.setDeviceList(DeviceManagerHolder.INSTANCE.getDeviceList());
            bluetoothViewModel.previewState = new androidx.lifecycle.c0_2();
            connectionWrapper.previewCallback = new ViewModelCallback(29, bluetoothViewModel);
        }
        // Observer code 0 handles connection state and code 2 handles preview state; both are
        // bound to this fragment's lifecycle.
        bluetoothViewModel.connectedState.observe(this, new FragmentObserver(this, 0));
        bluetoothViewModel.previewState.observe(this, new FragmentObserver(this, 2));
        DevicePopViewModel deviceViewModel = (DevicePopViewModel) new ObjectHolder(this).obtainViewModel(DevicePopViewModel.class);
        this.deviceViewModel = deviceViewModel;
        // Same one-time setup for the popup state, whose listener is dispatched with code 28.
        if (deviceViewModel.popState == null) {
            deviceViewModel.popState = new androidx.lifecycle.c0_2();
            deviceViewModel.blockList.popListener = new app.core.CallbackDispatcher(28, deviceViewModel);
        }
        deviceViewModel.popState.observe(this, new FragmentObserver(this, 1));
    }

    @Override
    public final void initListeners() {
        // Code 0 handles the empty-list area and code 1 the add-device icon.
        binding.llNoDevice.setOnClickListener(new FragmentClickListener(this, 0));
        binding.ivAddDevice.setOnClickListener(new FragmentClickListener(this, 1));
        // Item actions from the adapter go through a BluetoothHolder built with code 13.
        deviceAdapter.payload = new BluetoothHolder(13, this);
    }

    @Override
    public final void initView() {
        ((ImageView) binding.layoutTitle.primary).setVisibility(View.GONE);
        this.deviceAdapter = new MultiTypeAdapter(0);
        binding.rvDeviceList.setAdapter(deviceAdapter);
        binding.rvDeviceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvDeviceList.setHasFixedSize(true);
    }

    /**
     * Checks run in a fixed order: Bluetooth enabled, then location enabled, then permissions; the
     * first failing check shows its dialog and stops, so only one prompt appears per call.
     */
    public final void checkBluetoothAndScan() {
        if (!BluetoothUtil.isBluetoothEnable()) {
            showBluetoothDialog();
            return;
        }
        if (!LocationUtil.isLocationOpen(requireContext())) {
            if (!this.tipDialog.isShowing()) {
                MessageDialogFragment tipDialog = this.tipDialog;
                tipDialog.iconRes = 0;
                tipDialog.showCancel = true;
                tipDialog.title = this.getString(com.garnelix.audio.R.string.location_disable);
                this.tipDialog.message = this.getString(com.garnelix.audio.R.string.location_open_tip);
                // Confirmation on the location prompt is dispatched with code 25.
                this.tipDialog.listener = new ActionDispatcher(25, this);
                this.tipDialog.show(getParentFragmentManager(), TAG);
            }
            return;
        }
        String[] permissions;
        boolean hasPermission;
        // The array is assigned inside the call so the FrameBinding below receives exactly the
        // array that was checked.
        if (Build.VERSION.SDK_INT > 30) {
            hasPermission = PermissionMediaHelper.isGranted(requireContext(), permissions = com.google.android.material.textfield.e_2.bluetoothPermissions);
        } else {
            hasPermission = PermissionMediaHelper.isGranted(requireContext(), permissions = com.google.android.material.textfield.e_2.locationPermissions);
        }
        if (hasPermission) {
            ActivityUtil.jump(requireContext(), DeviceScanActivity.class);
        } else {
            // On missing permissions the tip dialog gets a FrameBinding with code 18 that carries
            // the permission array.
            this.showTipDialog(this.getString(com.garnelix.audio.R.string.scanning_permission_prompt), new FrameBinding(this, permissions, 18));
        }
    }

    /**
     * 连接设备
     */
    public final void connectDevice(String address, boolean showProgress) {
        // The showProgress argument is not used directly; it is only handed to the connection
        // listener set below, together with the address.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show(getParentFragmentManager(), TAG);
        }
        ConnectionHost connectionWrapper = noiseViewModel.rcspListener;
        connectionWrapper.listener = new AiImageUnderstandingBinding(this, showProgress, address);
        app.device.DeviceManager2 deviceManager = DeviceManagerHolder.INSTANCE;
        DeviceInfo device = deviceManager.getDevice(address);
        DeviceStatus status = null;
        // An unknown address, or a product id with no DeviceStatus, leaves status null and ends
        // the attempt with a failure toast.
        if (device != null) {
            DeviceStatus retrieved = DeviceStatus.fromProductId(device.getProductId());
            if (retrieved != null) {
                status = retrieved;
            }
        }
        if (status == null) {
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismissInternal(false, false);
            }
            ToastUtil.showToast(this.requireContext(), this.getString(com.garnelix.audio.R.string.device_connect_fail));
            return;
        }
        // When switching to a different address while a device is current, a preview of the
        // current device with an empty BatteryInfo is pushed before connecting.
        if (!address.equals(deviceManager.currentAddress)) {
            DeviceInfo currentDevice = deviceManager.getCurrentDevice();
            if (currentDevice != null) {
                connectionWrapper.previewInfo = new PreviewDeviceInfo(new DeviceListItem(currentDevice), new BatteryInfo());
                connectionWrapper.refresh();
                connectionWrapper.notifyPreview((PreviewDeviceInfo) connectionWrapper.previewInfo);
            }
        }
        BluetoothDevice bluetoothDevice = BluetoothUtil.getBluetoothDevice(address);
        // Protocol 2 takes the SPP path and returns, skipping all of the RCSP handling below.
        if (status.getProtocol() == 2) {
            connectionWrapper.addressBeingConnected = address;
            deviceManager.connectSpp(bluetoothDevice);
            return;
        }
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice usingDevice = controller.getUsingDevice();
        // Only one RCSP device is kept in use: a different device already in use is disconnected
        // first.
        if (usingDevice != null && !usingDevice.getAddress().equals(address)) {
            controller.disconnectDevice(usingDevice);
        }
        connectionWrapper.addressBeingConnected = address;
        // Already connected over RCSP: the device is made current, the list is refreshed and
        // notified, and the method returns without scheduling the delayed runnable.
        if (controller.isDeviceConnected(bluetoothDevice)) {
            deviceManager.setCurrentDevice(address);
            connectionWrapper.setDeviceList(deviceManager.getDeviceList());
            connectionWrapper.notifyUpdate();
            connectionWrapper.setDeviceConnected(address, true);
            return;
        }
        // If classic Bluetooth is not yet connected, the A2DP and headset profile connect methods
        // are called through reflection; their boolean results are discarded and reflection errors
        // are only printed.
        if (!BluetoothUtil.isConnectClassicBT(address)) {
            BluetoothManager bluetoothManager = ManagerHolder.manager;
            if (bluetoothDevice != null) {
                // 通过反射连接 A2DP 与 Headset 配置
                BluetoothA2dp a2dp = bluetoothManager.a2dpProfile;
                try {
                    Method declaredMethod = BluetoothA2dp.class
                            .getDeclaredMethod("connect", BluetoothDevice.class);
                    declaredMethod.setAccessible(true);
                    ((Boolean) declaredMethod.invoke(a2dp, bluetoothDevice)).booleanValue();
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
                BluetoothHeadset headset = bluetoothManager.headsetProfile;
                try {
                    Method declaredMethod = BluetoothHeadset.class
                            .getDeclaredMethod("connect", BluetoothDevice.class);
                    declaredMethod.setAccessible(true);
                    ((Boolean) declaredMethod.invoke(headset, bluetoothDevice)).booleanValue();
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any earlier pending runnable is removed first, so repeated connect calls leave only the
        // newest one scheduled.
        Runnable runnable = (Runnable) connectionWrapper.pendingRunnable;
        Object handler = connectionWrapper.handler;
        if (runnable != null) {
            ((Handler) handler).removeCallbacks(runnable);
        }
        // A DispatchRunnable with code 10 for the controller and device runs 2000 ms later on the
        // connection host's handler.
        DispatchRunnable pendingTimeout = new DispatchRunnable(controller, 10, bluetoothDevice);
        connectionWrapper.pendingRunnable = pendingTimeout;
        ((Handler) handler).postDelayed(pendingTimeout, 2000L);
    }

    public final void showBluetoothDialog() {
        if (!tipDialog.isShowing()) {
            tipDialog.iconRes = 0;
            tipDialog.showCancel = true;
            tipDialog.title = getString(com.garnelix.audio.R.string.please_open_bluetooth);
            tipDialog.message = getString(com.garnelix.audio.R.string.open_bluetooth_tip);
            tipDialog.listener = new OpenBluetoothListener(this);
            tipDialog.show(getParentFragmentManager(), TAG);
        }
    }

    /**
     * Sets the tip dialog's title to the generic tips string and attaches the caller's message and
     * listener, but only when the dialog is not already showing.
     */
    public final void showTipDialog(String message, ActionListener listener) {
        if (!tipDialog.isShowing()) {
            tipDialog.iconRes = 0;
            tipDialog.showCancel = true;
            tipDialog.title = getString(com.garnelix.audio.R.string.tips);
            tipDialog.message = message;
            tipDialog.listener = listener;
            tipDialog.show(getParentFragmentManager(), TAG);
        }
    }
}
