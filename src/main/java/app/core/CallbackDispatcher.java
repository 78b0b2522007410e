/*
 * Routes many unrelated callback interfaces through one class: each instance holds an integer type
 * and a target object, and every callback casts the target to the class its case expects. The
 * switches in onValue, onChanged and onSessionCancelled choose behaviour by type. The other
 * callbacks ignore type and assume a fixed target class, so a dispatcher must be built with the
 * type and target that match the interface it is registered for; a mismatch fails with
 * ClassCastException when the callback fires.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.util.Size;
import android.widget.CompoundButton;

import com.galvozo.devicemanager.models.DevicePower;
import com.galvozo.devicemanager.models.RemoteEqSetting;
import com.garnelix.audio.R;
import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.DevicePopInfo;
import com.garnelix.audio.data.PreviewDeviceInfo;
import com.garnelix.audio.ui.DeviceActivity;
import com.garnelix.audio.ui.MoreSettingActivity;
import com.garnelix.audio.ui.WhiteNoiseActivity;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.MultiLanguageUtils;
import com.selviro.lib.util.SpUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ads.ToggleListener;
import app.bluetooth.upgrade.EqModelImpl;
import app.bluetooth.upgrade.RenameModelImpl;
import app.bluetooth.upgrade.ResultCallback;
import app.bluetooth.upgrade.ValueCallback;
import app.config.SettingsHolder;
import app.device.ActivityStack;
import app.device.DeviceManager;
import app.device.DeviceManager2;
import app.dialog.ItemSelectListener;
import app.dialog.MessageDialogFragment;
import app.dispatch2.BluetoothHolder;
import app.ui.home.ContextHolder;
import app.viewmodel.DevicePopViewModel;
import app.viewmodel.ViewEventHandler;
import app.work.FrameBinding;
import app.work.ToastHelper;
import camera.CameraRuntime;
import camera.OrientationListener;
import camera.PreviewCase;
import camera.PreviewDefaults;
import camera.RotationInfo;
import camera.SelectionListener;
import camera.SurfaceRequestInfo;
import capture.RepeatingRequestWaiter;
import concurrent.PendingResult;
import eq.EqSpKeys;
import executors.LanguageCodes;
import functions.MapFunction;
import futures.ResultCompleter;
import futures.TorchListener;
import app.util.ActivityContextHelper;
import t2.ConnectionHost;
import popup.PopupWindowFactory;
import processing.OutputSpec;
import processing.SettableSurface;
import processing.SurfaceEdge;
import processing.SurfaceOutputHandle;
import selection.SelectionFilter;
import app.listeners.MoreSettingCallbacks;
import utils.FutureChains;
import utils.TransformHelper;
import volume.VolumeLevel;

public final class CallbackDispatcher
        implements TorchListener, androidx.lifecycle.Observer<Object>, MapFunction, SelectionFilter, SelectionListener, OrientationListener, ValueCallback, com.google.android.material.navigation.h_2, ResultCallback, ItemSelectListener, ToggleListener {
    /**
     * Selects the branch in the switch-based callbacks; each switch has a default branch, so any
     * type not listed takes the default path without error.
     */
    public final int type;
    /**
     * Receiver of the callback; its required class depends on type and on which callback fires.
     */
    public final Object target;

    public CallbackDispatcher(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    /** Type 20: the home screen's bottom navigation; the selected item's index is the page shown. */
    @Override
    public final boolean onNavigationItemSelected(final android.view.MenuItem item) {
        // The target must be the home activity; items are compared by identity, so the page index
        // follows the menu's order, and an item not in the menu changes nothing while the
        // selection is still reported as handled.
        final databinding.HomeBinding binding = ((com.garnelix.audio.ui.HomeActivity) target).mBinding;
        final android.view.Menu menu = binding.bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); ++i) {
            if (menu.getItem(i) == item) {
                binding.vpHome.setCurrentItem(i, false);
            }
        }
        return true;
    }

    @Override
    public final void onValue(final Object o) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            default: {
                // Used for any type other than 22, 21 and 19: the DevicePopInfo is passed to the
                // view model's popState through setOrPostValue.
                final DevicePopViewModel viewModel = (DevicePopViewModel) target;
                final DevicePopInfo devicePopInfo = (DevicePopInfo) o;
                viewModel.popState.setOrPostValue(devicePopInfo);
                return;
            }
            case 22: {
                final MoreSettingCallbacks model = (MoreSettingCallbacks) target;
                final Boolean b = (Boolean) o;
                // Unboxing means a null result throws NullPointerException; true shows the
                // reset-success tip and false the reset-failed tip.
                final boolean booleanValue = b;
                final MoreSettingActivity activity = model.activity;
                if (booleanValue) {
                    MoreSettingActivity.showTipDialog(activity, activity.getString(R.string.reset_success));
                } else {
                    MoreSettingActivity.showTipDialog(activity, activity.getString(R.string.reset_failed));
                }
                return;
            }
            case 21: {
                final MoreSettingCallbacks model = (MoreSettingCallbacks) target;
                final Boolean b2 = (Boolean) o;
                final boolean booleanValue2 = b2;
                final MoreSettingActivity activity = model.activity;
                if (booleanValue2) {
                    // The isAdded checks keep the same confirmDialog fragment from being shown
                    // while it is already attached; the success dialog offers cancel and gets a
                    // BluetoothHolder listener, while the failure dialog has no cancel and keeps
                    // whatever listener was set before.
                    if (!activity.confirmDialog.isAdded()) {
                        final MessageDialogFragment confirmDialog = activity.confirmDialog;
                        confirmDialog.title = activity.getString(R.string.edit_device_name_success);
                        confirmDialog.message = activity.getString(R.string.edit_device_name_reboot);
                        confirmDialog.showCancel = true;
                        confirmDialog.listener = new BluetoothHolder(11, activity);
                        confirmDialog.show(activity.p(), activity.tag);
                    }
                }
                else if (!activity.confirmDialog.isAdded()) {
                    final MessageDialogFragment confirmDialog2 = activity.confirmDialog;
                    confirmDialog2.title = activity.getString(R.string.edit_name);
                    confirmDialog2.message = activity.getString(R.string.edit_device_name_failed);
                    confirmDialog2.showCancel = false;
                    confirmDialog2.show(activity.p(), activity.tag);
                }
                return;
            }
            case 19: {
                final RenameModelImpl model = (RenameModelImpl) target;
                final Boolean b3 = (Boolean) o;
                final boolean booleanValue3 = b3;
                // The model's view is cast to DeviceActivity in both branches; both dialogs hide
                // cancel and differ only in title and message.
                final Object view = model.view;
                if (booleanValue3) {
                    final DeviceActivity activity = (DeviceActivity) view;
                    if (!activity.renameDialog.isAdded()) {
                        final MessageDialogFragment renameDialog = activity.renameDialog;
                        renameDialog.title = activity.getString(R.string.edit_device_name_success);
                        renameDialog.message = activity.getString(R.string.edit_device_name_reboot);
                        renameDialog.showCancel = false;
                        renameDialog.show(activity.p(), activity.tag);
                    }
                }
                else {
                    final DeviceActivity activity = (DeviceActivity) view;
                    if (!activity.renameDialog.isAdded()) {
                        final MessageDialogFragment renameDialog2 = activity.renameDialog;
                        renameDialog2.title = activity.getString(R.string.edit_device_name);
                        renameDialog2.message = activity.getString(R.string.edit_device_name_failed);
                        renameDialog2.showCancel = false;
                        renameDialog2.show(activity.p(), activity.tag);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        // The target must be a Context and the argument a CameraRuntime; the runtime is stored on
        // a shared static instance before ToastHelper is initialised, and that same instance is
        // returned, so every caller gets the most recently applied runtime.
        final Context context = (Context)this.target;
        androidx.camera.lifecycle.c_2.f.e = (CameraRuntime) o;
        ToastHelper.init(context);
        return androidx.camera.lifecycle.c_2.f;
    }

    @Override
    public final void onItemSelected(int n, final String s) {
        final ContextHolder fragment = (ContextHolder)this.target;
        // The selected label is matched against localized strings, so s must be non-null and must
        // come from the current resources; n is not used.
        final int defaultIndex = ContextHolder.DEFAULT_INDEX;
        if (s.equals(fragment.getString(R.string.language_chinese))) {
            MultiLanguageUtils.changeLanguage(fragment.requireContext(), Locale.CHINESE.getLanguage(), Locale.CHINESE.getCountry());
            SettingsHolder.instance.getClass();
            ActivityContextHelper.applyLocale(Locale.CHINESE);
        }
        else if (s.equals(fragment.getString(R.string.language_english))) {
            MultiLanguageUtils.changeLanguage(fragment.requireContext(), Locale.ENGLISH.getLanguage(), Locale.ENGLISH.getCountry());
            SettingsHolder.instance.getClass();
            ActivityContextHelper.applyLocale(Locale.ENGLISH);
        }
        else if (s.equals(fragment.getString(R.string.follow_system))) {
            MultiLanguageUtils.changeLanguage(fragment.requireContext(), "", "");
            SettingsHolder.instance.getClass();
            ActivityContextHelper.applyLocale(new Locale("", ""));
        }
        // Every activity in ActivityStack is recreated even when the label matched none of the
        // three options, so an unknown label still restarts the UI without changing the language.
        final Iterator iterator = ActivityStack.instance.activities.iterator();
        while (iterator.hasNext()) {
            ((Activity)iterator.next()).recreate();
        }
    }

    @Override
    public final void onAutoPopupChanged(final boolean checked) {
        final CompoundButton compoundButton = (CompoundButton) this.target;
        // Only a checked state is handled: it stores 1 under auto_popup_state and forces the
        // button checked; unchecking writes nothing.
        if (checked) {
            SpUtil.getInstance().putInt("auto_popup_state", 1);
            compoundButton.setChecked(true);
        }
    }

    @Override
    public final void onSelectionChanged(final SurfaceRequestInfo request) {
        // Forwards the request unchanged; the target must itself be a SelectionListener.
        final SelectionListener listener = (SelectionListener) this.target;
        final PreviewDefaults defaults = PreviewCase.DEFAULT_CONFIG;
        listener.onSelectionChanged(request);
    }

    @Override
    public final void onOrientationChanged(final RotationInfo rotationInfo) {
        for (final Map.Entry<OutputSpec, SurfaceEdge> entry : ((Map<OutputSpec, SurfaceEdge>)this.target).entrySet()) {
            // Each output's rotation is the device rotation minus that output's offset, negated
            // when mirrored, then folded into 0..359. For example, 90 with offset 0 and mirroring
            // gives -90, and (-90 % 360 + 360) % 360 is 270; 90 with offset 270 gives -180, which
            // becomes 180.
            int degrees = rotationInfo.rotationDegrees - entry.getKey().rotationOffset;
            if (entry.getKey().mirrored) {
                degrees = -degrees;
            }
            final RectF normalizedRect = TransformHelper.NORMALIZED_RECT;
            entry.getValue().setRotation((degrees % 360 + 360) % 360, -1);
        }
    }

    @Override
    public final ArrayList prioritizeSelection(final ArrayList list) {
        final Size size = (Size) this.target;
        final PreviewDefaults defaults = PreviewCase.DEFAULT_CONFIG;
        // Works on a copy so the caller's list is untouched; if the target size is present, its
        // first occurrence moves to the front, so [A, B, S] becomes [S, A, B], and a list without
        // it comes back in the same order.
        final ArrayList list2 = new ArrayList(list);
        if (list2.contains(size)) {
            list2.remove(size);
            list2.add(0, size);
        }
        return list2;
    }

    @Override
    public final void onChanged(final Object o) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            default: {
                // Used for any type not listed below; the observed value must be a List, which is
                // handed to the activity's adapter.
                final WhiteNoiseActivity whiteNoiseActivity = (WhiteNoiseActivity)target;
                final List list = (List)o;
                whiteNoiseActivity.adapter.c(list);
                return;
            }
            case 18: {
                final EqModelImpl eqModelImpl = (EqModelImpl) target;
                final RemoteEqSetting remoteEqSetting = (RemoteEqSetting) o;
                LogUtil.info("EqModelImpl", "getDeviceEqSetting " + remoteEqSetting);
                // Nothing is updated unless a device config exists and the setting is non-null.
                // The mode becomes the EQ index, frequencies reset to EqSpKeys.DEFAULT_FREQ and
                // the first ten gains are copied as floats, so getGains must have at least ten
                // entries or ArrayIndexOutOfBoundsException is thrown.
                if (DeviceManager.instance.getDeviceConfig() != null && remoteEqSetting != null) {
                    final byte mode = remoteEqSetting.getMode();
                    final CommonEqInfo commonEq = eqModelImpl.commonEq;
                    commonEq.setIndex(mode);
                    commonEq.setFreq(EqSpKeys.DEFAULT_FREQ);
                    final float[] gain = new float[10];
                    for (int i = 0; i < 10; ++i) {
                        gain[i] = (float)remoteEqSetting.getGains()[i];
                    }
                    commonEq.setGain(gain);
                    final ViewEventHandler eqView = eqModelImpl.eqView;
                    // The view may be absent; the EQ info on the model is updated even when no
                    // view is attached.
                    if (eqView != null) {
                        eqView.a(commonEq);
                    }
                    LogUtil.info("EqModelImpl", "mEqInfo = " + eqModelImpl + commonEq);
                }
                return;
            }
            case 17: {
                final FrameBinding frameBinding = (FrameBinding) target;
                final Byte b = (Byte) o;
                LogUtil.info("DeviceSettingsModelImpl", "dealPromptTone = " + b);
                if (frameBinding.target != null && b != null) {
                    // The prompt-tone byte is bucketed: 0 and below is quiet, 1 to 33 low, 34 to
                    // 66 normal and 67 up high, so 50 gives NORMAL_VOLUME; bytes are signed, so
                    // any negative value lands in the quiet branch.
                    if (b <= 0) {
                        ((ResultCallback)frameBinding.target).onValue(VolumeLevel.QUIET_VOLUME);
                    }
                    else if (b <= 33) {
                        ((ResultCallback)frameBinding.target).onValue(VolumeLevel.LOW_VOLUME);
                    }
                    else if (b <= 66) {
                        ((ResultCallback)frameBinding.target).onValue(VolumeLevel.NORMAL_VOLUME);
                    }
                    else {
                        ((ResultCallback)frameBinding.target).onValue(VolumeLevel.HIGH_VOLUME);
                    }
                }
                return;
            }
            case 16: {
                final ConnectionHost connectionHost = (ConnectionHost) target;
                final DevicePower devicePower = (DevicePower) o;
                LogUtil.info("DeviceListModelImpl", "DevicePower " + devicePower);
                // Left, right and case levels and charging flags are copied from DevicePower;
                // getDeviceConfig is dereferenced without a check here, so it must be non-null
                // whenever power arrives.
                if (devicePower != null) {
                    final BatteryInfo batteryInfo = new BatteryInfo();
                    batteryInfo.setLeftBattery(devicePower.getLeftSidePower().getPowerLevel());
                    batteryInfo.setLeftCharging(devicePower.getLeftSidePower().isCharging());
                    batteryInfo.setRightBattery(devicePower.getRightSidePower().getPowerLevel());
                    batteryInfo.setRightCharging(devicePower.getRightSidePower().isCharging());
                    batteryInfo.setCaseBattery(devicePower.getCasePower().getPowerLevel());
                    batteryInfo.setCaseCharging(devicePower.getCasePower().isCharging());
                    final DeviceManager2 instance = DeviceManager.instance;
                    final DeviceInfo deviceInfo = instance.getDeviceInfo();
                    batteryInfo.setBatteryType(instance.getDeviceConfig().getBatteryType());
                    // The stored preview info is replaced before refresh and notifyPreview, so
                    // both see the new battery values.
                    connectionHost.previewInfo = new PreviewDeviceInfo(new DeviceListItem(deviceInfo), batteryInfo);
                    connectionHost.refresh();
                    connectionHost.notifyPreview((PreviewDeviceInfo) connectionHost.previewInfo);
                }
                return;
            }
            // Type 1 forwards the observed value to the target ForwardingLiveState.
            case 1:
                ((ForwardingLiveState)target).k(o);
                return;
        }
    }

    @Override
    public final String onSessionCancelled(final ResultCompleter completer) {
        // Receives the completer of a pending future and returns a label for it; the branches that
        // return either store the completer in a field of the target or pass it straight to a task
        // or a propagation helper.
        switch (this.type) {
            case 0: {
                final CameraController controller = (CameraController) this.target;
                // Type 0 defers the work to the controller's executor, so the completer is handed
                // over on that executor instead of on the calling thread.
                controller.executor.execute(new androidx.appcompat.app.k0_2(controller, 2, completer));
                return "updateSessionConfigAsync";
            }
            case 10:
                ((SettableSurface)this.target).completer = completer;
                return "SettableFuture hashCode: " + ((SettableSurface)this.target).hashCode();
            case 9:
                // Type 9 links the target pending result to the completer through
                // FutureChains.propagate; the label embeds the source's string form.
                FutureChains.propagate(false, (PendingResult)this.target, completer, LanguageCodes.directExecutor());
                return "nonCancellationPropagating[" + (PendingResult)this.target + "]";
            case 6:
                ((RepeatingRequestWaiter)this.target).completer = completer;
                return "WaitForRepeatingRequestStart[" + (RepeatingRequestWaiter)this.target + "]";
            case 4:
                ((PendingCaptureTask)this.target).getClass();
                throw null;
            case 3:
                ((AeResultWaiter)this.target).completer = completer;
                return "waitFor3AResult";
            case 2:
                ((PopupWindowFactory)this.target).getClass();
                throw null;
            default:
                ((SurfaceOutputHandle)this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }
}
