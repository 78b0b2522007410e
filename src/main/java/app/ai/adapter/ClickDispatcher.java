/*
 * Routes view clicks from many screens through one View.OnClickListener. Each instance carries an
 * integer kind that picks a branch, a target that the branch casts to its owner (usually a
 * MultiTypeAdapter, a dialog, a view holder or a service), and a payload that is the clicked item
 * or a view binding. Most adapter branches treat the adapter's payload as the screen callback and
 * do nothing when it is null; otherwise they start an activity, connect a device or update shared
 * settings. Dialog branches dismiss the dialog before they hand the picked value to its listener.
 * Casts are unchecked, so a kind given with the wrong target or payload ends the click in a
 * ClassCastException.
 */
package app.ai.adapter;

import app.bluetooth.upgrade.DialogListener;
import app.bluetooth.upgrade.DeviceScanModel;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.s3_2;
import androidx.appcompat.widget.u_2;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkRequest;

import app.listeners.DeviceListObserver;
import app.listeners.DeviceSelector;
import app.listeners.DialogBgCallback;
import app.listeners.ProductPublishObserver;
import app.listeners.ProductShopObserver;
import app.listeners.VerifyCodeCountDownTimer;

import app.dispatch.DispatchRunnable;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.BluetoothHolder;
import app.permission.PermissionMediaHelper;
import app.ui.home.ConnectPermissionListener;
import app.ui.home.DiscoveryFragment;
import app.dialog.DeviceDialogCallback;
import app.dialog.InputDialogFragment;
import app.dialog.ListPickerDialogFragment;
import app.dialog.OptionPickerDialogFragment;
import app.dialog.ItemSelectListener;
import app.dialog.PrivacyDialog;
import app.dialog.LoadingDialogFragment;
import app.listeners2.AuthDeviceObserver;
import app.listeners2.CallbackDispatcher;
import app.listeners2.SimulInterpListObserver;
import app.listeners2.SimulInterpResultHandler;
import app.listeners2.SettingsResultCallback;
import app.listeners2.SettingsTask;
import app.chat.adapter.CountryHolder;
import app.chat.adapter.DeviceHolder;
import app.chat.adapter.LanguageHolder;
import dialog.CountryCodeDialog;
import dialog.CommonEditDialog;
import dialog.EditDialogListener;
import dialog.TextCallback;
import dialog.DeviceSelectDialog;
import dialog.LanguageSelectDialog;
import dialog.OptionPresenter;
import app.viewmodel.WhiteNoisePlayViewModel;
import app.viewmodel.StatusViewModel;
import app.prefs.ConfigHolder;
import app.config.AppSettings;
import app.config.DefaultPlayerHolder;
import app.config.DeviceSelection;
import app.config.SettingsHolder;
import app.ai.TaskCallbacks;
import app.device.BluetoothManager;
import app.device.DeviceManager;
import product.DeviceStatus;
import volume.VolumeLevel;
import settingbinding.SeekBarHolder;
import util.CallbackUtil;
import app.util.ActivityContextHelper;
import action.ActionHolder;
import tip.TipHelper;
import app.constants.Constants;
import lang.LangDirection;
import app.lang.LangNameHelper;
import databinding.SettingsBinding;
import databinding.FreeTalkBinding;
import databinding.SimulInterpBinding;
import app.databinding.VoiceTranslationBinding;
import databinding.CallTranslationBinding;
import databinding.ConvTranslationBinding;
import databinding.MachineTranslationBinding;
import s2.b0_2;
import s2.v_2;
import t2.d0_2;

import com.garnelix.audio.R;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.response.AdData;
import com.garnelix.audio.data.response.DialogBgData;
import com.garnelix.audio.data.response.ProductData;
import com.garnelix.audio.ui.DeviceScanActivity;
import com.garnelix.audio.ui.DialogBgActivity;
import com.garnelix.audio.ui.MoreSettingActivity;
import com.garnelix.audio.ui.WebActivity;
import com.garnelix.audio.ui.WhiteNoisePlayActivity;
import com.garnelix.audio.viewmodel.WhiteNoisePlayViewModel$StopMusicWorker;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.youth.banner.adapter.BannerAdapter;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.data.CountryCodeAndPhoneCode;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.service.CallTransFloatWindowService;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;
import com.selviro.lib.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One class serves every branch, so a new click action means a new kind number, a new case below,
 * and creating the listener with the matching target and payload types.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The numbers 0 to 22 each have a case, and any other value
     * falls into the default branch, which handles the settings option picker.
     */
    public final int kind;
    /**
     * Owner of the clicked view. Each branch casts it to one concrete type, and most read its
     * payload field to reach the screen callback.
     */
    public final Object target;
    /**
     * Clicked data item or view binding, cast per branch. Branches 19 and 21 ignore it.
     */
    public final Object payload;

    /**
     * Stores the three values unchanged. Nothing is checked here, so a mismatch between kind and
     * the types of target or payload only shows up when the view is clicked.
     */
    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs the branch picked by kind, and every branch returns right after its work. Branches that
     * reach the adapter's payload skip all work when that callback is null, which happens when no
     * screen has attached one.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Connects to a device picked in the discovery list. It first makes sure Bluetooth is
            // on, then checks the runtime connect permission.
            case 0: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                DeviceListItem item = (DeviceListItem) payload;
                BluetoothHolder holder = (BluetoothHolder) adapter.payload;
                if (holder != null) {
                    DiscoveryFragment fragment = (DiscoveryFragment) holder.fragment;
                    String mac = item.getMac();
                    // With Bluetooth off, the fragment shows its Bluetooth dialog and no
                    // connection is tried.
                    if (!BluetoothUtil.isBluetoothEnable()) {
                        fragment.showBluetoothDialog();
                    } else if (Build.VERSION.SDK_INT <= 30 || PermissionMediaHelper.isGranted(fragment.requireContext(), "android.permission.BLUETOOTH_CONNECT")) {
                        fragment.connectDevice(mac, true);
                    } else {
                        // Without the permission, a tip dialog explains the prompt, and
                        // ConnectPermissionListener keeps the MAC so the connection can go on
                        // after the user answers.
                        fragment.showTipDialog(fragment.getString(R.string.connect_permission_prompt), new ConnectPermissionListener(fragment, mac));
                    }
                }
                return;
            }
            // Connects the device picked on the scan screen. A loading dialog covers the screen
            // while the connection path is chosen from the device's product type.
            case 1: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                DeviceListItem item = (DeviceListItem) payload;
                DeviceListObserver observer = (DeviceListObserver) adapter.payload;
                if (observer != null) {
                    DeviceScanActivity activity = observer.activity;
                    LoadingDialogFragment loadingDialog = activity.loadingDialog;
                    // Shows the loading dialog only if it is not already up, so a second tap does
                    // not try to show the same fragment twice.
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show(activity.getSupportFragmentManager(), activity.tag);
                    }
                    // The selector is the completion step. It runs right away for a device that is
                    // already connected, or is stored under the MAC so the connect callback can
                    // find it later.
                    DeviceSelector deviceSelector = new DeviceSelector(activity, item);
                    DeviceScanModel deviceScanModel = activity.viewModel.listener;
                    String mac = item.getMac();
                    // An address that fails the Bluetooth address check ends the attempt: the
                    // loading dialog is dismissed, unless the activity is already destroyed, and a
                    // failure toast appears.
                    if (!BluetoothUtil.isBluetoothAddress(mac)) {
                        if (!activity.isDestroyed()) {
                            activity.loadingDialog.dismissInternal(false, false);
                        }
                        ToastUtil.showToast(activity, activity.getString(R.string.device_connect_fail));
                    } else {
                        // Looks up the scanned device by MAC. When the MAC is missing, or its
                        // product id maps to no DeviceStatus, nothing more happens and the loading
                        // dialog stays up.
                        DeviceInfo value = (DeviceInfo) deviceScanModel.devicesByMac.get(mac);
                        if (value != null) {
                            DeviceStatus fromProductId = DeviceStatus.fromProductId(value.getProductId());
                            if (fromProductId != null) {
                                // Scanning stops and the model stops listening for scan results
                                // before any connect call, so no new scan result arrives while the
                                // connection is made.
                                deviceScanModel.bluetoothManager.stopLeScan();
                                BluetoothManager.scanListeners.remove(deviceScanModel);
                                // Type 2 products go through DeviceManager. The selector is stored
                                // first so it is already in place when the connect result comes
                                // back.
                                if (fromProductId.getType() == 2) {
                                    deviceScanModel.lastSeenTimes.put(mac, deviceSelector);
                                    DeviceManager.manager.connect(BluetoothUtil.getBluetoothDevice(mac));
                                } else {
                                    // All other product types go through the RCSP controller,
                                    // which works with one device in use at a time.
                                    RCSPController instance = RCSPController.getInstance();
                                    BluetoothDevice usingDevice = instance.getUsingDevice();
                                    // A different device that is still in use is disconnected
                                    // before the new one is handled.
                                    if (usingDevice != null && !usingDevice.getAddress().equals(mac)) {
                                        instance.disconnectDevice(usingDevice);
                                    }
                                    // If the picked device is already connected, the selector runs
                                    // at once. Otherwise it is stored under the MAC and a
                                    // connection is started.
                                    if (instance.isDeviceConnected(BluetoothUtil.getBluetoothDevice(mac))) {
                                        deviceSelector.selectDevice();
                                    } else {
                                        deviceScanModel.lastSeenTimes.put(mac, deviceSelector);
                                        instance.connectDevice(BluetoothUtil.getBluetoothDevice(mac));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Hands the picked dialog background image to DispatchRunnable (kind 12) on a new
            // thread, so the work on the image stays off the UI thread.
            case 2: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                DialogBgData dialogBgData = (DialogBgData) payload;
                DialogBgCallback dialogBgCallback = (DialogBgCallback) adapter.payload;
                if (dialogBgCallback != null) {
                    DialogBgActivity activity = dialogBgCallback.activity;
                    String image = dialogBgData.getImage();
                    new Thread(new DispatchRunnable(activity, 12, image)).start();
                }
                return;
            }
            // Opens the product's instructions page in WebActivity, passing the product name as
            // the title extra and the page as the url extra.
            case 3: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                ProductData productData = (ProductData) payload;
                ProductPublishObserver productPublishObserver = (ProductPublishObserver) adapter.payload;
                if (productPublishObserver != null) {
                    Context activity = productPublishObserver.activity;
                    String name = productData.getName();
                    String instructionsPage = productData.getInstructionsPage();
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("title", name);
                    intent.putExtra("url", instructionsPage);
                    activity.startActivity(intent);
                }
                return;
            }
            // Opens the ad link in whatever app handles ACTION_VIEW for that URI. A null or empty
            // URL does nothing.
            case 4: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                AdData adData = (AdData) payload;
                ProductShopObserver productShopObserver = (ProductShopObserver) adapter.payload;
                if (productShopObserver != null) {
                    Context activity = productShopObserver.activity;
                    String url = adData.getUrl();
                    if (!StringUtil.isNullOrEmpty(url)) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            LogUtil.error("AppUtil", "jumpWebBrowser Exception");
                        }
                    }
                }
                return;
            }
            // Confirms the input dialog: it is dismissed first, then the listener, if any, gets
            // the current text of the EditText held in binding field g.
            case 5: {
                InputDialogFragment inputDialogFragment = (InputDialogFragment) target;
                s3_2 inputBinding = (s3_2) payload;
                inputDialogFragment.dismissInternal(false, false);
                DeviceDialogCallback deviceDialogCallback = inputDialogFragment.listener;
                if (deviceDialogCallback != null) {
                    deviceDialogCallback.onResult(((EditText) inputBinding.g).getText().toString());
                    return;
                }
                return;
            }
            // Confirms the sleep timer picker. The chosen minutes become a delayed WorkManager job
            // that stops playback, a saved stop config, and an on-screen countdown.
            case 6: {
                OptionPickerDialogFragment optionPickerDialogFragment = (OptionPickerDialogFragment) target;
                u_2 optionBinding = (u_2) payload;
                optionPickerDialogFragment.dismissInternal(false, false);
                DialogListener dialogListener = optionPickerDialogFragment.listener;
                if (dialogListener != null) {
                    ((OptionWheelLayout) optionBinding.g).getWheelView().getCurrentPosition();
                    String currentItem = (String) ((OptionWheelLayout) optionBinding.g).getWheelView().getCurrentItem();
                    // Drops the last two characters of the item to leave its number. For example,
                    // an item of "30" followed by a two-character suffix gives minutes 30, so
                    // delaySeconds is 1800. An item shorter than two characters throws
                    // StringIndexOutOfBoundsException, and a remainder that is not an integer
                    // throws NumberFormatException.
                    String substring = currentItem.substring(0, currentItem.length() - 2);
                    int minutes = Integer.parseInt(substring);
                    WhiteNoisePlayActivity activity = (WhiteNoisePlayActivity) dialogListener.activity;
                    WhiteNoisePlayViewModel viewModel = activity.viewModel;
                    long delaySeconds = minutes * 60;
                    // schedule the worker that stops playback after the chosen delay
                    b0_2 requestBuilder = new v_2(WhiteNoisePlayViewModel$StopMusicWorker.class);
                    TimeUnit unit = TimeUnit.SECONDS;
                    // The request's initial delay is stored in milliseconds: 1800 seconds becomes
                    // 1,800,000 ms.
                    requestBuilder.b.g = unit.toMillis(delaySeconds);
                    // Rejects a delay that would overflow when added to the current time in
                    // milliseconds, and throws before anything is queued.
                    if (Long.MAX_VALUE - System.currentTimeMillis() <= requestBuilder.b.g) {
                        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                    }
                    // Builds the one-time request, then hands it, wrapped in a single-item list,
                    // to the work manager instance obtained for the application context.
                    WorkRequest request = requestBuilder.a();
                    d0_2.C(ContextUtil.getAppContext()).B(Collections.singletonList(request));
                    // Saves the start time in whole seconds with the delay in seconds, so start
                    // plus delay gives the stop time, for example 1800 seconds after the tap.
                    viewModel.saveStopPlayConfig(System.currentTimeMillis() / 1000L, delaySeconds);
                    CountDownTimer timer = activity.alarmTask;
                    // Cancels any countdown still running from an earlier choice, so only one
                    // timer updates the screen.
                    if (timer != null) {
                        timer.cancel();
                    }
                    (activity.alarmTask = new VerifyCodeCountDownTimer(activity, delaySeconds * 1000L, 5)).start();
                    return;
                }
                return;
            }
            // Confirms the list picker: the dialog is dismissed, then the listener gets the
            // adapter's selected position and the item string at that position. A position outside
            // the items list throws IndexOutOfBoundsException.
            case 7: {
                ListPickerDialogFragment listPickerDialogFragment = (ListPickerDialogFragment) target;
                CategoryListAdapter categoryListAdapter = (CategoryListAdapter) payload;
                listPickerDialogFragment.dismissInternal(false, false);
                ItemSelectListener itemSelectListener = listPickerDialogFragment.listener;
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(categoryListAdapter.selectedPosition, (String) listPickerDialogFragment.items.get(categoryListAdapter.selectedPosition));
                    return;
                }
                return;
            }
            // Confirms the volume dialog: the seek bar progress picks a VolumeLevel, which goes to
            // the settings repository as the noise mode.
            case 8: {
                PrivacyDialog privacyDialog = (PrivacyDialog) target;
                SeekBarHolder seekBarHolder = (SeekBarHolder) payload;
                privacyDialog.dismissInternal(false, false);
                ActionDispatcher actionDispatcher = privacyDialog.dispatcher;
                if (actionDispatcher != null) {
                    int progress = seekBarHolder.seekBar.getProgress();
                    StatusViewModel statusViewModel = ((MoreSettingActivity) actionDispatcher.target).viewModel;
                    // The cast keeps only the low 8 bits, so progress 0 to 127 keeps its value
                    // while 128 becomes -128.
                    byte level = (byte) progress;
                    // the level whose value matches the seek bar, quiet when none does
                    VolumeLevel volumeLevel = VolumeLevel.QUIET_VOLUME;
                    for (VolumeLevel candidate : VolumeLevel.values()) {
                        if (candidate.value == level) {
                            volumeLevel = candidate;
                            break;
                        }
                    }
                    statusViewModel.repository.setNoiseMode(volumeLevel);
                    return;
                }
                return;
            }
            // Banner clicks are handled by BannerClicks with the adapter and the clicked view
            // holder.
            case 9:
                BannerClicks.onHolderClick((BannerAdapter) target, (RecyclerView.ViewHolder) payload);
                return;
            // Resets the floating call-translation window's x and y offsets to 0 and applies them
            // to the window's root view through the service's WindowManager.
            case 10: {
                CallTransFloatWindowService callTransFloatWindowService = (CallTransFloatWindowService) target;
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) payload;
                layoutParams.x = 0;
                layoutParams.y = 0;
                callTransFloatWindowService.windowManager.updateViewLayout(callTransFloatWindowService.rootView, layoutParams);
                return;
            }
            // Opens the summary screen of the tapped audio record, passing the record id as the
            // long extra "id".
            case 11: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                AudioRecordListItem audioRecordListItem = (AudioRecordListItem) payload;
                TaskCallbacks taskCallbacks = (TaskCallbacks) adapter.payload;
                if (taskCallbacks != null) {
                    Context activity = (RecordListActivity) taskCallbacks.target;
                    long id = audioRecordListItem.getId();
                    Intent intent = new Intent(activity, RecordSummaryActivity.class);
                    intent.putExtra("id", id);
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            // A permanently activated device only shows a tip. Any other device opens
            // AuthPayActivity with its name, MAC, bid and pid as extras.
            case 12: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                AuthDeviceInfoListItem authDeviceInfoListItem = (AuthDeviceInfoListItem) payload;
                AuthDeviceObserver authDeviceObserver = (AuthDeviceObserver) adapter.payload;
                if (authDeviceObserver != null) {
                    Context activity = authDeviceObserver.activity;
                    if (authDeviceInfoListItem.isPermanent()) {
                        TipHelper.show(activity, activity.getString(R.string.device_permanent_activation));
                    } else {
                        Intent intent = new Intent(activity, AuthPayActivity.class);
                        intent.putExtra("device_name", authDeviceInfoListItem.getName());
                        intent.putExtra("device_mac", authDeviceInfoListItem.getMac());
                        intent.putExtra("device_bid", authDeviceInfoListItem.getBid());
                        intent.putExtra("device_pid", authDeviceInfoListItem.getPid());
                        activity.startActivity(intent);
                    }
                    return;
                }
                return;
            }
            // Opens the summary screen of the tapped call translation, passing its id as the long
            // extra "id".
            case 13: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                CallTransInfoListItem callTransInfoListItem = (CallTransInfoListItem) payload;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) adapter.payload;
                if (callbackDispatcher != null) {
                    Context activity = (CallTransInfoListActivity) callbackDispatcher.target;
                    long id = callTransInfoListItem.getId();
                    Intent intent = new Intent(activity, CallTransSummaryActivity.class);
                    intent.putExtra("id", id);
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            // Selecting a country dismisses the country code dialog, then passes the phone code,
            // not the country code, to the dialog's text callback if one is set.
            case 14: {
                CountryHolder countryHolder = (CountryHolder) target;
                CountryCodeAndPhoneCode countryCodeAndPhoneCode = (CountryCodeAndPhoneCode) payload;
                SimulInterpResultHandler handler = countryHolder.listener;
                if (handler != null) {
                    CountryCodeDialog countryCodeDialog = (CountryCodeDialog) handler.target;
                    countryCodeDialog.dismissInternal(false, false);
                    TextCallback textCallback = countryCodeDialog.callback;
                    if (textCallback != null) {
                        textCallback.onTextReceived(countryCodeAndPhoneCode.getPhoneCode());
                        return;
                    }
                    return;
                }
                return;
            }
            // Selecting a device dismisses the dialog. When the dialog's adapter is set, a new
            // DeviceInfo with the item's MAC, name and connected flag becomes the shared selection
            // in DeviceSelection.instance; when it is null, nothing is selected.
            case 15: {
                DeviceHolder deviceHolder = (DeviceHolder) target;
                com.selviro.ai.data.DeviceListItem deviceListItem = (com.selviro.ai.data.DeviceListItem) payload;
                SimulInterpResultHandler handler = deviceHolder.listener;
                if (handler != null) {
                    DeviceSelectDialog deviceSelectDialog = (DeviceSelectDialog) handler.target;
                    deviceSelectDialog.dismissInternal(false, false);
                    if (deviceSelectDialog.adapter != null) {
                        com.selviro.ai.data.DeviceInfo deviceInfo = new com.selviro.ai.data.DeviceInfo();
                        deviceInfo.setMac(deviceListItem.getMac());
                        deviceInfo.setDeviceName(deviceListItem.getDeviceName());
                        deviceInfo.setConnected(deviceListItem.isConnected());
                        DeviceSelection.instance.select(deviceInfo);
                        return;
                    }
                    return;
                }
                return;
            }
            // Marks the tapped language as the dialog's selection without closing the dialog.
            // Nothing happens when the dialog has no listener, and the list is only redrawn when
            // it has items.
            case 16: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                LanguageListItem languageListItem = (LanguageListItem) payload;
                SimulInterpResultHandler handler = (SimulInterpResultHandler) adapter.payload;
                if (handler != null) {
                    LanguageSelectDialog languageSelectDialog = (LanguageSelectDialog) handler.target;
                    if (languageSelectDialog.listener != null) {
                        languageSelectDialog.selectedLanguage = languageListItem;
                        List list = languageSelectDialog.languages;
                        if (list != null && !list.isEmpty()) {
                            // Walks a copy of the list and flags exactly the items whose language
                            // code equals the tapped one. The copy holds the same item objects, so
                            // the flags also change on the dialog's own list.
                            ArrayList arrayList = new ArrayList(languageSelectDialog.languages);
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                LanguageListItem listItem = (LanguageListItem) it.next();
                                if (listItem.getLang().equals(languageListItem.getLang())) {
                                    listItem.setIsSelect(true);
                                } else {
                                    listItem.setIsSelect(false);
                                }
                            }
                            // The copied list is given to the dialog's adapter so the new
                            // selection marks are shown.
                            languageSelectDialog.adapter.submitList(arrayList);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Applies a language picked from a popup to the translation screen that opened it. The
            // ActionHolder kind chooses the screen, and its direction tells whether the source or
            // the target language changes.
            case 17: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                LanguageListItem languageListItem = (LanguageListItem) payload;
                LanguageHolder languageHolder = (LanguageHolder) adapter.payload;
                if (languageHolder != null) {
                    ActionHolder actionHolder = (ActionHolder) languageHolder;
                    // Direction is compared by identity with SRC: SRC sets the input language, and
                    // any other direction sets the output language.
                    LangDirection source = LangDirection.SRC;
                    switch (actionHolder.kind) {
                        // Call translation: updates the chosen side's field and label, then saves
                        // both languages under cat_lang_in and cat_lang_out.
                        case 5: {
                            CallTranslationActivity activity = (CallTranslationActivity) actionHolder.activity;
                            PopupWindow popupWindow = (PopupWindow) actionHolder.window;
                            LangDirection direction = (LangDirection) actionHolder.direction;
                            popupWindow.dismiss();
                            String lang = languageListItem.getLang();
                            if (direction == source) {
                                activity.srcLang = lang;
                                ((CallTranslationBinding) activity.presenter).tvLangIn.setText(LangNameHelper.getDisplayName(activity, lang));
                            } else {
                                activity.dstLang = lang;
                                ((CallTranslationBinding) activity.presenter).tvLangOut.setText(LangNameHelper.getDisplayName(activity, lang));
                            }
                            ConfigHolder.getInstance().putString2("cat_lang_in", activity.srcLang);
                            ConfigHolder.getInstance().putString2("cat_lang_out", activity.dstLang);
                            return;
                        }
                        // Conversation translation: both the top and the bottom label show the
                        // chosen side's name.
                        case 6: {
                            ConvTranslationActivity convTranslationActivity = (ConvTranslationActivity) actionHolder.activity;
                            PopupWindow popupWindow = (PopupWindow) actionHolder.window;
                            LangDirection direction = (LangDirection) actionHolder.direction;
                            popupWindow.dismiss();
                            String lang = languageListItem.getLang();
                            if (direction == source) {
                                convTranslationActivity.inputLang = lang;
                                ((ConvTranslationBinding) convTranslationActivity.presenter).tvLangIn.setText(LangNameHelper.getDisplayName(convTranslationActivity, lang));
                                ((ConvTranslationBinding) convTranslationActivity.presenter).tvLangInBottom.setText(LangNameHelper.getDisplayName(convTranslationActivity, convTranslationActivity.inputLang));
                            } else {
                                convTranslationActivity.outputLang = lang;
                                ((ConvTranslationBinding) convTranslationActivity.presenter).tvLangOut.setText(LangNameHelper.getDisplayName(convTranslationActivity, lang));
                                ((ConvTranslationBinding) convTranslationActivity.presenter).tvLangOutBottom.setText(LangNameHelper.getDisplayName(convTranslationActivity, convTranslationActivity.outputLang));
                            }
                            // Copies both languages into srcLocale and dstLocale so those fields
                            // follow the new pair, then saves them under ct_lang_in and
                            // ct_lang_out.
                            String inputLang = convTranslationActivity.inputLang;
                            String outputLang = convTranslationActivity.outputLang;
                            convTranslationActivity.srcLocale = inputLang;
                            convTranslationActivity.dstLocale = outputLang;
                            ConfigHolder.getInstance().putString2("ct_lang_in", convTranslationActivity.inputLang);
                            ConfigHolder.getInstance().putString2("ct_lang_out", convTranslationActivity.outputLang);
                            return;
                        }
                        // Free talk: updates the chosen side's field and label, then saves both
                        // under ft_lang_in and ft_lang_out.
                        case 8: {
                            FreeTalkActivity freeTalkActivity = (FreeTalkActivity) actionHolder.activity;
                            PopupWindow popupWindow = (PopupWindow) actionHolder.window;
                            LangDirection direction = (LangDirection) actionHolder.direction;
                            popupWindow.dismiss();
                            String lang = languageListItem.getLang();
                            if (direction == source) {
                                freeTalkActivity.inputLanguage = lang;
                                ((FreeTalkBinding) freeTalkActivity.presenter).tvLangIn.setText(LangNameHelper.getDisplayName(freeTalkActivity, lang));
                            } else {
                                freeTalkActivity.outputLanguage = lang;
                                ((FreeTalkBinding) freeTalkActivity.presenter).tvLangOut.setText(LangNameHelper.getDisplayName(freeTalkActivity, lang));
                            }
                            ConfigHolder.getInstance().putString2("ft_lang_in", freeTalkActivity.inputLanguage);
                            ConfigHolder.getInstance().putString2("ft_lang_out", freeTalkActivity.outputLanguage);
                            return;
                        }
                        // Machine translation: changing the source clears both the input box and
                        // the result, while changing the target clears only the result. Both
                        // languages are saved under mt_lang_in and mt_lang_out.
                        case 9: {
                            MachineTranslationActivity machineTranslationActivity = (MachineTranslationActivity) actionHolder.activity;
                            PopupWindow popupWindow = (PopupWindow) actionHolder.window;
                            LangDirection direction = (LangDirection) actionHolder.direction;
                            popupWindow.dismiss();
                            String lang = languageListItem.getLang();
                            if (direction == source) {
                                machineTranslationActivity.sourceLang = lang;
                                ((MachineTranslationBinding) machineTranslationActivity.presenter).tvLangIn.setText(LangNameHelper.getDisplayName(machineTranslationActivity, lang));
                                ((MachineTranslationBinding) machineTranslationActivity.presenter).etInput.setText("");
                                ((MachineTranslationBinding) machineTranslationActivity.presenter).tvResult.setText("");
                            } else {
                                machineTranslationActivity.targetLang = lang;
                                ((MachineTranslationBinding) machineTranslationActivity.presenter).tvLangOut.setText(LangNameHelper.getDisplayName(machineTranslationActivity, lang));
                                ((MachineTranslationBinding) machineTranslationActivity.presenter).tvResult.setText("");
                            }
                            ConfigHolder.getInstance().putString2("mt_lang_in", machineTranslationActivity.sourceLang);
                            ConfigHolder.getInstance().putString2("mt_lang_out", machineTranslationActivity.targetLang);
                            return;
                        }
                        // Simultaneous interpretation: updates langIn or langOut and its label,
                        // then saves both under si_lang_in and si_lang_out.
                        case 10: {
                            SimulInterpActivity simulInterpActivity = (SimulInterpActivity) actionHolder.activity;
                            PopupWindow popupWindow = (PopupWindow) actionHolder.window;
                            LangDirection direction = (LangDirection) actionHolder.direction;
                            popupWindow.dismiss();
                            String lang = languageListItem.getLang();
                            if (direction == source) {
                                simulInterpActivity.langIn = lang;
                                ((SimulInterpBinding) simulInterpActivity.presenter).tvLangIn.setText(LangNameHelper.getDisplayName(simulInterpActivity, lang));
                            } else {
                                simulInterpActivity.langOut = lang;
                                ((SimulInterpBinding) simulInterpActivity.presenter).tvLangOut.setText(LangNameHelper.getDisplayName(simulInterpActivity, lang));
                            }
                            ConfigHolder.getInstance().putString2("si_lang_in", simulInterpActivity.langIn);
                            ConfigHolder.getInstance().putString2("si_lang_out", simulInterpActivity.langOut);
                            return;
                        }
                        // Any other ActionHolder kind is treated as voice translation, and both
                        // languages are saved under vt_lang_in and vt_lang_out.
                        default: {
                            VoiceTranslationActivity voiceTranslationActivity = (VoiceTranslationActivity) actionHolder.activity;
                            PopupWindow popupWindow = (PopupWindow) actionHolder.window;
                            LangDirection direction = (LangDirection) actionHolder.direction;
                            popupWindow.dismiss();
                            String lang = languageListItem.getLang();
                            if (direction == source) {
                                voiceTranslationActivity.fromLanguage = lang;
                                ((VoiceTranslationBinding) voiceTranslationActivity.presenter).tvLangIn.setText(LangNameHelper.getDisplayName(voiceTranslationActivity, lang));
                            } else {
                                voiceTranslationActivity.toLanguage = lang;
                                ((VoiceTranslationBinding) voiceTranslationActivity.presenter).tvLangOut.setText(LangNameHelper.getDisplayName(voiceTranslationActivity, lang));
                            }
                            ConfigHolder.getInstance().putString2("vt_lang_in", voiceTranslationActivity.fromLanguage);
                            ConfigHolder.getInstance().putString2("vt_lang_out", voiceTranslationActivity.toLanguage);
                            return;
                        }
                    }
                }
                return;
            }
            // Shares the tapped log file as text/plain through a FileProvider content URI, using
            // the package name plus ".provider" as the authority.
            case 18: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                File file = (File) payload;
                TaskCallbacks taskCallbacks = (TaskCallbacks) adapter.payload;
                if (taskCallbacks != null) {
                    Context logFileActivity = (LogFileActivity) taskCallbacks.target;
                    String absolutePath = file.getAbsolutePath();
                    Intent intent = new Intent("android.intent.action.SEND");
                    File shareFile = new File(absolutePath);
                    Uri uri = FileProvider.getUriForFile(logFileActivity, logFileActivity.getPackageName() + ".provider", shareFile);
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setFlags(268435459);
                    // Each activity that can take the share intent gets an explicit URI permission
                    // grant for its package, so whichever app the user picks in the chooser can
                    // open the file.
                    List<ResolveInfo> queryIntentActivities = logFileActivity.getPackageManager().queryIntentActivities(intent, 65536);
                    for (ResolveInfo resolveInfo : queryIntentActivities) {
                        logFileActivity.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
                    }
                    // Shows the system chooser with an empty title instead of sending the file
                    // straight to one app.
                    logFileActivity.startActivity(Intent.createChooser(intent, ""));
                    return;
                }
                return;
            }
            // Runs the adapter's payload as a plain callback. The clicked item is not used.
            case 19:
                CallbackUtil.invoke(((MultiTypeAdapter) target).payload);
                return;
            // Opens the display screen for the tapped simultaneous interpretation record, passing
            // its id as the extra "id".
            case 20: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                SimulInterpInfoListItem simulInterpInfoListItem = (SimulInterpInfoListItem) payload;
                SimulInterpListObserver simulInterpListObserver = (SimulInterpListObserver) adapter.payload;
                if (simulInterpListObserver != null) {
                    Context activity = simulInterpListObserver.activity;
                    Intent intent = new Intent(activity, SimulInterpShowActivity.class);
                    intent.putExtra("id", simulInterpInfoListItem.getId());
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            // Same as kind 19: only the adapter's payload callback runs.
            case 21:
                CallbackUtil.invoke(((MultiTypeAdapter) target).payload);
                return;
            // Confirms the edit dialog. The confirmed flag is set before the dismiss call, so code
            // that runs during dismissal already sees it as true. The listener then gets the text
            // from binding field e.
            case 22: {
                CommonEditDialog commonEditDialog = (CommonEditDialog) target;
                u_2 editBinding = (u_2) payload;
                commonEditDialog.confirmed = true;
                commonEditDialog.dismissInternal(false, false);
                EditDialogListener editDialogListener = commonEditDialog.listener;
                if (editDialogListener != null) {
                    editDialogListener.onInputConfirmed(((EditText) editBinding.e).getText().toString());
                    return;
                }
                return;
            }
            // Confirms the settings option picker. The wheel's current item text is matched
            // against string resources, and the callback's mode decides which setting changes.
            default: {
                dialog.OptionPickerDialogFragment optionSelectDialog = (dialog.OptionPickerDialogFragment) target;
                PermissionMediaHelper permissionMediaHelper = (PermissionMediaHelper) payload;
                optionSelectDialog.dismissInternal(false, false);
                OptionPresenter optionPresenter = optionSelectDialog.callback;
                if (optionPresenter != null) {
                    ((OptionWheelLayout) permissionMediaHelper.quaternary).getWheelView().getCurrentPosition();
                    String selectedItem = (String) ((OptionWheelLayout) permissionMediaHelper.quaternary).getWheelView().getCurrentItem();
                    SettingsResultCallback settingsResultCallback = (SettingsResultCallback) optionPresenter;
                    SettingsActivity settingsActivity = settingsResultCallback.activity;
                    switch (settingsResultCallback.mode) {
                        // Mode 1, broadcast preference: follow system, speaker and earphone map to
                        // 0, 1 and 2. Each value goes to both SettingsHolder.instance.sortOrder
                        // and the stored broadcast_preference. Text that matches none of them
                        // changes nothing.
                        case 1:
                            if (selectedItem.equals(settingsActivity.getString(R.string.follow_system))) {
                                ((SettingsBinding) settingsActivity.presenter).tvBroadcastPreference.setText(R.string.follow_system);
                                SettingsHolder.instance.sortOrder = 0;
                                ConfigHolder.getInstance().putInt2("broadcast_preference", 0);
                                return;
                            } else if (selectedItem.equals(settingsActivity.getString(R.string.speaker))) {
                                ((SettingsBinding) settingsActivity.presenter).tvBroadcastPreference.setText(R.string.speaker);
                                SettingsHolder.instance.sortOrder = 1;
                                ConfigHolder.getInstance().putInt2("broadcast_preference", 1);
                                return;
                            } else if (selectedItem.equals(settingsActivity.getString(R.string.earphone))) {
                                ((SettingsBinding) settingsActivity.presenter).tvBroadcastPreference.setText(R.string.earphone);
                                SettingsHolder.instance.sortOrder = 2;
                                ConfigHolder.getInstance().putInt2("broadcast_preference", 2);
                                return;
                            }
                            return;
                        // Mode 2, voice speed: slow, normal and fast map to 30, 50 and 70. Each
                        // value goes to SettingsHolder.instance.appMode and the stored
                        // tts_voice_speed before the label is updated.
                        case 2:
                            if (selectedItem.equals(settingsActivity.getString(R.string.slow))) {
                                SettingsHolder.instance.appMode = 30;
                                ConfigHolder.getInstance().putInt2("tts_voice_speed", 30);
                                ((SettingsBinding) settingsActivity.presenter).tvVoiceSpeed.setText(settingsActivity.getString(R.string.slow));
                                return;
                            } else if (selectedItem.equals(settingsActivity.getString(R.string.normal))) {
                                SettingsHolder.instance.appMode = 50;
                                ConfigHolder.getInstance().putInt2("tts_voice_speed", 50);
                                ((SettingsBinding) settingsActivity.presenter).tvVoiceSpeed.setText(settingsActivity.getString(R.string.normal));
                                return;
                            } else if (selectedItem.equals(settingsActivity.getString(R.string.fast))) {
                                SettingsHolder.instance.appMode = 70;
                                ConfigHolder.getInstance().putInt2("tts_voice_speed", 70);
                                ((SettingsBinding) settingsActivity.presenter).tvVoiceSpeed.setText(settingsActivity.getString(R.string.fast));
                                return;
                            } else {
                                return;
                            }
                        // Mode 3, app language: each string is checked in its own if, so any
                        // resource that matches the text applies its locale. For example, the
                        // English entry passes Locale.ENGLISH's language with its empty country.
                        // Languages without a Locale constant are built from a language tag.
                        case 3:
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_english))) {
                                Locale locale = Locale.ENGLISH;
                                ActivityContextHelper.setLocale(settingsActivity, locale.getLanguage(), locale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_chinese_simplified))) {
                                ActivityContextHelper.setLocale(settingsActivity, Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_chinese_traditional))) {
                                ActivityContextHelper.setLocale(settingsActivity, Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_french))) {
                                ActivityContextHelper.setLocale(settingsActivity, Locale.FRENCH.getLanguage(), Locale.FRENCH.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_german))) {
                                ActivityContextHelper.setLocale(settingsActivity, Locale.GERMAN.getLanguage(), Locale.GERMAN.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_russian))) {
                                Locale russianLocale = Locale.forLanguageTag("ru");
                                ActivityContextHelper.setLocale(settingsActivity, russianLocale.getLanguage(), russianLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_vietnamese))) {
                                Locale vietnameseLocale = Locale.forLanguageTag("vi");
                                ActivityContextHelper.setLocale(settingsActivity, vietnameseLocale.getLanguage(), vietnameseLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_japanese))) {
                                ActivityContextHelper.setLocale(settingsActivity, Locale.JAPANESE.getLanguage(), Locale.JAPANESE.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_italian))) {
                                ActivityContextHelper.setLocale(settingsActivity, Locale.ITALIAN.getLanguage(), Locale.ITALIAN.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_spanish))) {
                                Locale spanishLocale = Locale.forLanguageTag("es");
                                ActivityContextHelper.setLocale(settingsActivity, spanishLocale.getLanguage(), spanishLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_ukrainian))) {
                                Locale ukrainianLocale = Locale.forLanguageTag("uk");
                                ActivityContextHelper.setLocale(settingsActivity, ukrainianLocale.getLanguage(), ukrainianLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_thai))) {
                                Locale thaiLocale = Locale.forLanguageTag("th");
                                ActivityContextHelper.setLocale(settingsActivity, thaiLocale.getLanguage(), thaiLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_korean))) {
                                Locale koreanLocale = Locale.forLanguageTag("ko");
                                ActivityContextHelper.setLocale(settingsActivity, koreanLocale.getLanguage(), koreanLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_indonesian))) {
                                Locale indonesianLocale = Locale.forLanguageTag("id");
                                ActivityContextHelper.setLocale(settingsActivity, indonesianLocale.getLanguage(), indonesianLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_czech))) {
                                Locale czechLocale = Locale.forLanguageTag("cs");
                                ActivityContextHelper.setLocale(settingsActivity, czechLocale.getLanguage(), czechLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_arabic))) {
                                Locale arabicLocale = Locale.forLanguageTag("ar");
                                ActivityContextHelper.setLocale(settingsActivity, arabicLocale.getLanguage(), arabicLocale.getCountry());
                            }
                            if (selectedItem.equals(settingsActivity.getString(R.string.language_select_polish))) {
                                Locale polishLocale = Locale.forLanguageTag("pl");
                                ActivityContextHelper.setLocale(settingsActivity, polishLocale.getLanguage(), polishLocale.getCountry());
                            }
                            // Follow system passes empty language and country strings to
                            // setLocale.
                            if (selectedItem.equals(settingsActivity.getString(R.string.follow_system))) {
                                ActivityContextHelper.setLocale(settingsActivity, "", "");
                            }
                            // Every activity listed in DefaultPlayerHolder.value.activities is
                            // recreated, even when no locale matched, so the open screens reload.
                            Iterator it = ((List<Activity>) DefaultPlayerHolder.value.activities).iterator();
                            while (it.hasNext()) {
                                ((Activity) it.next()).recreate();
                            }
                            return;
                        // Any other mode sets the server type: auto is 0, and the China and other
                        // entries use the Constants values. SettingsTask kind 1 then runs on a new
                        // thread even when no entry matched.
                        default:
                            if (selectedItem.equals(settingsActivity.getString(R.string.ai_auto))) {
                                ((SettingsBinding) settingsActivity.presenter).tvServerType.setText(R.string.ai_auto);
                                AppSettings appSettings = SettingsHolder.instance;
                                appSettings.setServerType(0);
                            } else if (selectedItem.equals(settingsActivity.getString(R.string.server_type_china))) {
                                ((SettingsBinding) settingsActivity.presenter).tvServerType.setText(R.string.server_type_china);
                                SettingsHolder.instance.setServerType(Constants.SERVER_TYPE_CHINA);
                            } else if (selectedItem.equals(settingsActivity.getString(R.string.server_type_other))) {
                                ((SettingsBinding) settingsActivity.presenter).tvServerType.setText(R.string.server_type_other);
                                SettingsHolder.instance.setServerType(Constants.SERVER_TYPE_OTHER);
                            }
                            new Thread(new SettingsTask(settingsActivity, 1)).start();
                            return;
                    }
                }
                return;
            }
        }
    }
}
