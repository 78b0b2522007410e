/*
 * Routes many unrelated callbacks through one class: the int type picks a branch and the Object
 * target is what that branch acts on, such as an activity, fragment, device model, byte buffer or
 * reader. Every method casts target to the class its branch needs, so a dispatcher works only when
 * built with a type and target that match the interface it is handed to. Bluetooth replies pass
 * from onSuccess into handleAdvInfo, which builds either battery preview data or a UiInfo of key
 * bindings. readShort and readMetadata parse bytes from the buffer or ByteReader set up by the
 * byte constructors.
 */
package app.dispatch2;

import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Observer;

import app.bluetooth.upgrade.DialogListener;
import app.bluetooth.upgrade.KeySettingModelJLImpl;
import t2.ConnectionHost;
import app.databinding.DeviceBinding;
import y4.EqSettingBinding;
import app.databinding.FirmwareUpgradeBinding;
import app.device.DeviceManager;
import app.device.model.BatteryType;
import product.DeviceStatus;
import app.dialog.ActionListener;
import app.dialog.DeviceDialogCallback;
import app.dialog.DismissListener;
import app.dialog.LoadingDialogFragment;
import app.imagecache.LruResourceCache;
import app.settings.ClickType;
import app.settings.KeyActionMapper;
import app.settings.KeyFunctionMapper;
import app.settings.KeyFunctionType;
import app.listeners.LoginCallback;
import app.listeners.LoginCodeCallback;
import app.listeners.RetrievePasswordCallback;
import app.listeners.UserInfoCallback;
import app.permission.PermissionMediaHelper;
import permissions.PermissionCallback;
import app.ui.home.ContextHolder;
import app.ui.home.DiscoveryFragment;
import app.viewmodel.ResultCallback;
import app.viewmodel.ViewEventHandler;
import app.work.FrameBinding;
import callback.ArrayListCallback;
import media.cache.CacheReadException;
import media.common.DrmRequest;
import media.common.FrameFilter;
import media.common.RequestTask;
import media.decoder.DecoderFailureException;
import media.extractor.MediaInput;
import media.id3.TagDecoder;
import media.io.SourceReadException;
import media.source.TaskIds;
import media.util.ByteReader;

import com.garnelix.audio.R;
import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.DeviceSide;
import com.garnelix.audio.data.PreviewDeviceInfo;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.UiInfo;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.ui.DeviceActivity;
import com.garnelix.audio.ui.DeviceScanActivity;
import com.garnelix.audio.ui.EditEmailActivity;
import com.garnelix.audio.ui.EditPhoneActivity;
import com.garnelix.audio.ui.EqSettingActivity;
import com.garnelix.audio.ui.FeedbackActivity;
import com.garnelix.audio.ui.FirmwareUpgradeActivity;
import com.garnelix.audio.ui.HomeActivity;
import com.google.android.exoplayer2.metadata.Metadata;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.LocationUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.SpUtil;
import com.selviro.lib.util.StringUtil;
import com.selviro.lib.util.ToastUtil;

import java.io.EOFException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher implements LoaderFactory, UriFetcherFactory, com.bumptech.glide.manager.n_2, OnRcspActionCallback, Observer, ResultCallback, DismissListener, DeviceDialogCallback, ArrayListCallback, ActionListener, PermissionCallback {

    /**
     * Branch selector read by every switch below; it is not final, so a change after construction
     * redirects later callbacks while target keeps its old class.
     */
    public int type;
    /**
     * Set once by each constructor and never reassigned; each method casts it to the class its
     * branch needs, e.g. a ByteBuffer for readShort or a ByteReader for readMetadata.
     */
    public final Object target;

    /**
     * The caller must pair each type code with the target class its branch casts to, e.g. 16 with
     * a FirmwareUpgradeActivity for onConfirm or 7 with a ConnectionHost for battery results.
     */
    public ActionDispatcher(int type,Object target) {
      this.type=type;
        this.target=target;
    }

    /**
     * Type 0 with a new LruResourceCache that is handed this dispatcher; target is still null
     * while that cache's constructor runs, since the assignment happens after it returns.
     */
    public ActionDispatcher() {
        type=0;
        target=new LruResourceCache(ActionDispatcher.this);
    }

    /**
     * Type 29 is the only code that gets a ByteReader, and its size of 10 matches the 10 header
     * bytes readMetadata peeks into it; every other code gets an empty ArrayDeque.
     */
    public ActionDispatcher(int type){
        this.type=type;
        if (type==29){
            target=new ByteReader(10);
        }else {
            target = new ArrayDeque<>(0);
        }
    }
    /**
     * Type 3 view over data: ByteBuffer.wrap shares the caller's array rather than copying, the
     * order is big-endian and the limit cuts the readable range, e.g. an 8-byte array with limit 6
     * leaves remaining() at 6 while position stays 0.
     */
    public ActionDispatcher(int limit,byte[]data){
        type=3;
        target=(ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }


    /**
     * Absolute big-endian read that does not move the position; returns -1 when fewer than 2 bytes
     * lie between offset and the limit, e.g. with limit 6 offset 4 reads bytes 4 and 5 while
     * offset 5 returns -1.
     */
    public short readShort(int offset) {
        return remaining(offset, 2) ? ((ByteBuffer) target).getShort(offset) : -1;
    }

    /**
     * Same as the general constructor with code 28; enqueueRequest and failPending expect this
     * kind of target.
     */
    public ActionDispatcher(com.google.android.exoplayer2.drm.b_2 b_2) {
        this(28,b_2);

    }


    /**
     * Codes 6, 8 and 9 only log; code 7 and every other code, including 10 which onError also
     * handles, cast value to ADVInfoResponse and hand it to handleAdvInfo, whose own type switch
     * builds battery data for 7 and key bindings for the rest.
     */
    @Override
    public void onSuccess(BluetoothDevice device, Object value) {
        switch (type){
            case 6:{
                LogUtil.info("DeviceManager", "stopAdvNotify onSuccess");
            }break;
            case 7:{
                ADVInfoResponse value1= (ADVInfoResponse) value;
                handleAdvInfo(value1);
            }break;
            case 8:{
                LogUtil.info("DeviceSettingsModelJLImpl", "setUI onSuccess " + value);
            }break;
            case 9:{
                LogUtil.info("EqModelJLImpl", "configEqInfo onSuccess");
            }break;
            default:{
                ADVInfoResponse value1= (ADVInfoResponse) value;
                handleAdvInfo(value1);
            }

        }

    }

    /**
     * Codes 6, 8 and 9 log the failure and code 10 falls back to an unfilled key picker; any other
     * code ignores the error.
     */
    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        switch (type){
            case 6:{
                LogUtil.info("DeviceManager", "stopAdvNotify onError");
            }break;
            case 9:{
                LogUtil.info("EqModelJLImpl", "configEqInfo onError");
            }break;
            case 8:{
                LogUtil.info("DeviceSettingsModelJLImpl", "setUI onError " + error);
            }break;
            case 10:{
                // The keys could not be read: the picker still opens, every key without a function.
                DeviceStatus model = DeviceManager.instance.getCurrentDeviceModel();
                ViewEventHandler callback = ((KeySettingModelJLImpl) target).callback;
                // Both the device model and the view callback must exist; if either is missing no
                // UiInfo is sent at all.
                if (model != null && callback != null) {
                    // Only the two lists are set, so every per-key function keeps whatever UiInfo
                    // starts with, unlike the success path in handleAdvInfo.
                    UiInfo uiInfo = new UiInfo();
                    uiInfo.setUiActionList(DeviceStatus.getUiActionList());
                    uiInfo.setUiFunctionList(model.getUiFunctionList());
                    callback.a(uiInfo);
                }
            }break;
        }

    }

    @Override
    public void onCancel() {
    }

    /** Dismissing one of the dialogs or pickers that this dispatcher answers needs no action. */
    @Override
    public void onDismiss2() {
    }

    /**
     * Reply to an email change: value must be a CommonResponse and target an EditEmailActivity.
     * Error code 0 shows the success dialog with a type-6 LoginListener wrapping this dispatcher;
     * any other code shows its ResponseCode text with no listener.
     */
    @Override
    public void onSuccess(Object value) {
        CommonResponse data= (CommonResponse) value;
        EditEmailActivity activity = (EditEmailActivity) target;
        if (data.getErrorCode() == 0) {
            String result = activity.getString(R.string.modification_successful);
            activity.showResultDialog(true, result, new LoginListener(6, this));
        }else {
            activity.showResultDialog(false, ResponseCode.getCodeString(activity, data.getErrorCode()), null);
        }
    }

    /**
     * Code 1 needs a Resources target and builds a ResourceIdLoader on top of whatever loader the
     * registry gives for Uri to InputStream; any other code returns a UriDataLoader given this
     * dispatcher.
     */
    @Override
    public Loader build(LoaderRegistry registry) {
    switch (type){
        case 1:{
            return     new ResourceIdLoader((Resources)target, registry.build(Uri.class, InputStream.class));
        }
        default:{
            return   new UriDataLoader(ActionDispatcher.this);
        }
    }
    }

    @Override
    public void onArrayList(ArrayList result) {
        // Only the first picked item is used, so result must hold at least one entry or get(0)
        // throws IndexOutOfBoundsException; a null first entry is ignored.
        LocalMedia localMedia = (LocalMedia) result.get(0);
        if (localMedia == null) {
            return;
        }

        // Field e wins over c; if both are null or empty the pick is dropped and nothing is
        // uploaded.
        String path = "";
        if (!StringUtil.isNullOrEmpty(localMedia.e)) {
            path = localMedia.e;
        } else if (!StringUtil.isNullOrEmpty(localMedia.c)) {
            path = localMedia.c;
        }
        if (StringUtil.isNullOrEmpty(path)) {
            return;
        }

        FeedbackActivity activity = (FeedbackActivity) target;
        LogUtil.info(activity.tag, "choose path = " + path);
        // The upload's result comes back through a type-6 DialogListener on the same activity.
        activity.mFeedbackViewModel.uploadAvatar(path, new DialogListener(6, activity));
    }

    @Override
    public void onChanged(Object result) {
        // Unboxes an Integer, so a null value throws NullPointerException. Exactly one mode view
        // is selected for 1, 2 or 3, e.g. 2 selects modeView2 and clears the other two; any other
        // value clears all three.
        int status = (int) result;
        DeviceActivity activity = (DeviceActivity)target;
        ((DeviceBinding) activity.binding).modeView1.setSelected(status == 1);
        ((DeviceBinding) activity.binding).modeView2.setSelected(status == 2);
        ((DeviceBinding) activity.binding).modeView3.setSelected(status == 3);
    }

    @Override
    public void onConfirm() {
        // Code 16 starts a firmware upgrade, 22 closes the user-info screen, 25 opens location
        // settings from a DiscoveryFragment, 21 does nothing and any other code opens location
        // settings from a ContextHolder.
        switch (type){
            case 16:{
                //立即升级
                FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) target;
                    // Battery info must be known and both earbuds must report charge above 0, e.g.
                    // left 50 and right 0 shows the toast and nothing is upgraded.
                    if (firmwareUpgradeActivity.mBatteryInfo == null || firmwareUpgradeActivity.mBatteryInfo.getLeftBattery() <= 0 || firmwareUpgradeActivity.mBatteryInfo.getRightBattery()<=0) {
                        ToastUtil.showToast(firmwareUpgradeActivity, firmwareUpgradeActivity.getString(R.string.please_in_two_ear));
                    } else {
                        ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).btnUpgrade.setVisibility(View.INVISIBLE);
                        firmwareUpgradeActivity.mUpgrading = true;
                        LoadingDialogFragment loadingDialog = firmwareUpgradeActivity.mLoadingDialog;
                        // DialogFragment.show on a fragment that is already added throws
                        // IllegalStateException, so a repeat confirm keeps the visible dialog; it
                        // cannot be cancelled while the upgrade runs.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.setCancelable(false);
                            loadingDialog.show(firmwareUpgradeActivity.p(), firmwareUpgradeActivity.tag);
                        }
                        // The check's result comes back through a type-7 DialogListener on the
                        // same activity.
                        firmwareUpgradeActivity.mViewModel.updater.checkUpgrade(new DialogListener(7, firmwareUpgradeActivity));
                    }
            }break;
            case 21:{
                // nothing to do for this dialog
            }break;
            case 22:{
                // Target is a DialogListener whose own target is the UserInfoCallback, two casts
                // deep.
                UserInfoCallback userInfoCallback=(UserInfoCallback) ((DialogListener) target).target;
                userInfoCallback.activity.finish();
            }break;
            case 25: {
                LocationUtil.jumpLocationSetting(((DiscoveryFragment) target).requireActivity());
            }break;
            default:{
                LocationUtil.jumpLocationSetting(((ContextHolder) target).requireContext());
            }
        }

    }


    @Override
    public void onDenied(ArrayList list, boolean never) {
        // Only a permanent denial acts: the denied list goes to PermissionMediaHelper with the
        // fragment's activity; an ordinary denial leaves the screen as is.
        if (never) {
            // Target is a FrameBinding whose owner must be a DiscoveryFragment.
            DiscoveryFragment fragment = (DiscoveryFragment)  ((FrameBinding)target).owner;
            PermissionMediaHelper.startPermissionActivity(fragment.requireActivity(), list);
        }
    }


    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri model) {
        // Target must be the ContentResolver; Glide's StreamLocalUriFetcher opens the uri as a
        // stream through it.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) target, model);
    }

    @Override
    public void onGranted(boolean isAllGranted) {
        // Partial grants do nothing; only a full grant opens DeviceScanActivity from the owning
        // fragment's activity.
        if (isAllGranted) {
            ActivityUtil.jump(((DiscoveryFragment)((FrameBinding)target).owner).requireActivity(), DeviceScanActivity.class);
        }
    }

    @Override
    public void onDismiss() {
        // Code 13 closes the phone editor reached through a DialogListener, 17 and 18 open
        // HomeActivity then finish the login screen, and any other code finishes the
        // password-retrieval screen.
        switch (type){
            case 13:{
                EditPhoneActivity editPhoneActivity= (EditPhoneActivity) ((DialogListener) target).target;
                editPhoneActivity.finish();
            }break;
            case 17:{
                LoginCallback loginCallback=(LoginCallback) target;
                ActivityUtil.jump(loginCallback.activity, HomeActivity.class);
                loginCallback.activity.finish();
            }break;
            case 18:{
                LoginCodeCallback loginCodeCallback=(LoginCodeCallback) target;
                ActivityUtil.jump(loginCodeCallback.activity, HomeActivity.class);
                loginCodeCallback.activity.finish();
            }break;
            default:{
                RetrievePasswordCallback retrievePasswordCallback=(RetrievePasswordCallback) target;
                retrievePasswordCallback.activity.finish();
            }
        }

    }

    @Override
    public void onResult(String edit) {
        // A null or empty name is refused with a toast and leaves both labels and stored names
        // unchanged.
        if (StringUtil.isNullOrEmpty(edit)) {
            ToastUtil.showToast((EqSettingActivity) target, ((EqSettingActivity) target).getString(R.string.please_enter_name));
            return;
        }

        // The selected preset is read from the view model's LiveData; with no value yet the name
        // is dropped.
        CommonEqInfo eqInfo = (CommonEqInfo) ((EqSettingActivity)target).viewModel.getDeviceList().getValue();
        if (eqInfo == null) return;

        // indexes 32 and 33 are the two custom equalizer slots
        if (eqInfo.getIndex() == 32) {
            ((EqSettingBinding) ((EqSettingActivity)target).binding).tvCustomName1.setText(edit);
            // Label and stored name are written together under the slot's own key; any preset
            // index other than 32 or 33 saves nothing.
            SpUtil.getInstance().putString("eq_custom_name_1", edit);
        } else if (eqInfo.getIndex() == 33) {
            ((EqSettingBinding) ((EqSettingActivity)target).binding).tvCustomName2.setText(edit);
            SpUtil.getInstance().putString("eq_custom_name_2", edit);
        }
    }

    @Override
    public void onFail() {
        // A failure dialog with no follow-up listener, the same as a non-zero error code in
        // onSuccess.
        EditEmailActivity activity = (EditEmailActivity) target;
        String result = activity.getString(R.string.modification_failed);
        activity.showResultDialog(false, result, null);
    }

    public final void enqueueRequest(com.google.android.exoplayer2.drm.a_2 request) {
        com.google.android.exoplayer2.drm.b_2 s= (com.google.android.exoplayer2.drm.b_2) target;
        // Target must be the code-28 object; contains compares by equals, so an equal request
        // already in its n list is ignored.
        if (s.n.contains(request)) {
            return;
        }

        s.n.add(request);
        // Size 1 means the list was empty before this add; only then is a request started, and
        // requests added while others wait are only stored.
        if (s.n.size() == 1) {
            // The DrmRequest from b.g() is kept in w on the request before posting, and the task
            // posted as message 0 carries a fresh id from TaskIds.nextId plus the current
            // elapsedRealtime.
            DrmRequest drmRequest = request.b.g();
            request.w = drmRequest;
            Handler handler = request.q;
            handler.obtainMessage(0, new RequestTask(TaskIds.nextId.getAndIncrement(), true, SystemClock.elapsedRealtime(), drmRequest))
                    .sendToTarget();
        }
    }
    /**
     * Hands e to every stored request through k, then empties the list so the next enqueueRequest
     * again sees size 1 and starts at once.
     */
    public final void failPending(Exception e) {
        com.google.android.exoplayer2.drm.b_2 s= (com.google.android.exoplayer2.drm.b_2) target;
        for (com.google.android.exoplayer2.drm.a_2 request : (ArrayList<com.google.android.exoplayer2.drm.a_2>) s.n) {
            request.k(e);
        }
        s.n.clear();
    }

    /**
     * Walks the ID3 tags stacked at the start of the input using peeks only: the first tag is
     * decoded with frameFilter, any further ones are skipped, and the peek position ends just past
     * all of them. Returns null when the input does not begin with a tag.
     */
    public final Metadata readMetadata(MediaInput input, FrameFilter frameFilter)
            throws SourceReadException, CacheReadException, EOFException, InterruptedIOException, DecoderFailureException{
        ByteReader id3Data = (ByteReader) target;
        Metadata metadata = null;
        int peekedId3Bytes = 0;
        while (true) {
            try {
                // We need to peek the tag size from the header.
                input.peekFully(0, 10, id3Data.data);
            } catch (EOFException e) {
                // The input isn't long enough for there to be another tag.
                break;
            }
            // peekFully writes from index 0 of data, so the reader restarts at 0 for each header.
            id3Data.setPosition(0);
            int id = id3Data.readUnsignedInt24();
            // 4801587 is the "ID3" tag identifier
            if (id != 4801587) {
                // Non-ID3 bytes end the scan; their 10 peeked bytes are discarded by the reset
                // below.
                break;
            }
            // Skips the two version bytes and the flags byte of the ID3v2 header.
            id3Data.skipBytes(3);
            // Synchsafe: 7 bits per byte, e.g. bytes 00 00 02 01 give 2*128+1 = 257. The size
            // excludes the 10 header bytes, hence the + 10 below.
            int tagSize = id3Data.readSynchSafeInt();
            int totalTagSize = tagSize + 10;
            if (metadata == null) {
                // The decoder gets the whole tag: the header is copied from the reader and the
                // body is peeked right after it into index 10 onward.
                byte[] frame = new byte[totalTagSize];
                System.arraycopy(id3Data.data, 0, frame, 0, 10);
                input.peekFully(10, tagSize, frame);
                metadata= new TagDecoder(frameFilter).decode(totalTagSize, frame);
            } else {
                // Later tags are stepped over unread, so only the first tag's metadata is
                // returned.
                input.advancePeekPosition(tagSize);
            }

            // Running total of tag bytes, e.g. tags with sizes 100 and 50 give 110 + 60 = 170.
            peekedId3Bytes += totalTagSize;
        }
        // The reset returns the peek position to the read position and the advance moves it past
        // the counted tags (170 bytes in the example), so a following peek starts at the first
        // non-tag byte.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedId3Bytes);
        return metadata;
    }

    public final void handleAdvInfo(ADVInfoResponse advInfoResponse){
        // Code 7 turns the response into battery data for the preview held by a ConnectionHost
        // target; every other code turns its key settings into a UiInfo for the
        // KeySettingModelJLImpl callback.
        switch (type){
            case 7: {

                LogUtil.info("DeviceListModelImpl", "get battery = " + advInfoResponse);
                // A null response is only logged.
                if (advInfoResponse != null) {
                    BatteryInfo batteryInfo = new BatteryInfo();
                    batteryInfo.setLeftBattery(advInfoResponse.getLeftDeviceQuantity());
                    batteryInfo.setRightBattery(advInfoResponse.getRightDeviceQuantity());
                    batteryInfo.setCaseBattery(advInfoResponse.getChargingBinQuantity());

                    DeviceManager manager = DeviceManager.instance;
                    DeviceStatus deviceModel = manager.getCurrentDeviceModel();
                    DeviceInfo deviceInfo = manager.getCurrentDevice();
                    // Without a current model and device nothing is published, though the battery
                    // values were already read.
                    if (deviceModel != null && deviceInfo != null) {
                        batteryInfo.setBatteryType(deviceModel.getBatteryType());
                        // For a SINGLE battery type the case value is overwritten with the left
                        // quantity, e.g. left 80, right 0, case 60 ends as case 80.
                        if (deviceModel.getBatteryType() == BatteryType.SINGLE) {
                            batteryInfo.setCaseBattery(advInfoResponse.getLeftDeviceQuantity());
                        }
                        LogUtil.info("DeviceListModelImpl", "fetchJlBattery = " + batteryInfo);
                        DeviceListItem deviceListItem = new DeviceListItem(deviceInfo);
                        ConnectionHost host =(ConnectionHost)target;
                        // The preview is stored on the host first, then notifyUpdate and
                        // postPreview run in that order with the same object.
                        host.previewInfo = new PreviewDeviceInfo(deviceListItem, batteryInfo);
                        host.notifyUpdate();
                        host.postPreview((PreviewDeviceInfo) host.previewInfo);
                    }
                }
            }break;
            default:{
                KeySettingModelJLImpl keySetting=(KeySettingModelJLImpl)target;
                // A null response, an empty key list or no current model each return without
                // calling the callback, unlike onError code 10 which still sends a bare UiInfo.
                if (advInfoResponse == null) return;
                List<ADVInfoResponse.KeySettings> keySettingsList = advInfoResponse.getKeySettingsList();
                if (keySettingsList == null || keySettingsList.isEmpty()) return;

                LogUtil.info("KeySettingModelJLImpl", keySettingsList.toString());

                UiInfo uiInfo = new UiInfo();
                DeviceStatus model = DeviceManager.instance.getCurrentDeviceModel();
                if (model == null) return;
                uiInfo.setUiActionList(DeviceStatus.getUiActionList());
                uiInfo.setUiFunctionList(model.getUiFunctionList());
                // Items are applied in list order, so a later item for the same side and click
                // type overwrites an earlier one.
                for (ADVInfoResponse.KeySettings item : keySettingsList) {
                    DeviceSide side = DeviceSide.valueOf(item.getKeyNum());
                    int keyFn = item.getAction();
                    // find the action entry with this code, NONE when there is none
                    KeyActionMapper keyActionMapper = KeyActionMapper.NONE;
                    // An unmatched code therefore ends as ClickType.NONE below, and that item sets
                    // nothing.
                    for (KeyActionMapper entry : KeyActionMapper.VALUES) {
                        if (entry.code == keyFn) {
                            keyActionMapper = entry;
                            break;
                        }
                    }
                    ClickType clickType;
                    // Switches on the mapper's ordinal, not its name, so reordering
                    // KeyActionMapper constants changes which click type each code gets; ordinals
                    // 1 to 5 map in order and the rest to NONE.
                    switch (keyActionMapper.ordinal()) {
                        case 1:
                            clickType = ClickType.CLICK;
                            break;
                        case 2:
                            clickType = ClickType.DOUBLE_CLICK;
                            break;
                        case 3:
                            clickType = ClickType.TRIPLE_HIT;
                            break;
                        case 4:
                            clickType = ClickType.LONG_PRESS;
                            break;
                        case 5:
                            clickType = ClickType.FOUR_HIT;
                            break;
                        default:
                            clickType = ClickType.NONE;
                            break;
                    }

                    int functionId = item.getFunction();
                    // find the function entry with this code, NONE when there is none
                    KeyFunctionMapper keyFunctionMapper = KeyFunctionMapper.NONE;
                    // An unmatched function code still yields an entry: KeyFunctionType.NONE is
                    // written into the chosen slot, clearing it.
                    for (KeyFunctionMapper entry : KeyFunctionMapper.VALUES) {
                        if (entry.code == functionId) {
                            keyFunctionMapper = entry;
                            break;
                        }
                    }
                    KeyFunctionType keyFunctionType;
                    // Likewise by ordinal: KeyFunctionMapper ordinals 1 to 12 pick a function in
                    // declaration order, and reordering that enum shifts them.
                    switch (keyFunctionMapper.ordinal()){
                        case 1:
                            keyFunctionType = KeyFunctionType.PREVIOUS_SONG;
                            break;
                        case 2:
                            keyFunctionType = KeyFunctionType.NEXT_SONG;
                            break;
                        case 3:
                            keyFunctionType = KeyFunctionType.PLAY_OR_PAUSE;
                            break;
                        case 4:
                            keyFunctionType = KeyFunctionType.ANSWER;
                            break;
                        case 5:
                            keyFunctionType = KeyFunctionType.HANG_UP;
                            break;
                        case 6:
                            keyFunctionType = KeyFunctionType.CALLBACK;
                            break;
                        case 7:
                            keyFunctionType = KeyFunctionType.INCREASE_VOLUME;
                            break;
                        case 8:
                            keyFunctionType = KeyFunctionType.DECREASE_VOLUME;
                            break;
                        case 9:
                            keyFunctionType = KeyFunctionType.TAKE_PHOTO;
                            break;
                        case 10:
                            keyFunctionType = KeyFunctionType.VOICE_ASSISTANT;
                            break;
                        case 11:
                            keyFunctionType = KeyFunctionType.GAME_MODE;
                            break;
                        case 12:
                            keyFunctionType = KeyFunctionType.ANC_SWITCH;
                            break;
                        default:
                            keyFunctionType = KeyFunctionType.NONE;
                    }

                    // Sides other than LEFT and RIGHT are skipped. Within a side the ClickType
                    // ordinal picks the setter, e.g. ordinal 2 goes to the two-click slot; ordinal
                    // 0 and any above 6 set nothing.
                    switch (side) {
                        case LEFT:
                            switch (clickType.ordinal()) {
                                case 1:
                                    uiInfo.setLeftOneClickFunction(keyFunctionType);
                                    break;
                                case 2:
                                    uiInfo.setLeftTwoClickFunction(keyFunctionType);
                                    break;
                                case 3:
                                    uiInfo.setLeftThreeClickFunction(keyFunctionType);
                                    break;
                                case 4:
                                    uiInfo.setLeftLongClickFunction(keyFunctionType);
                                    break;
                                case 5:
                                    uiInfo.setLeftFourClickFunction(keyFunctionType);
                                    break;
                                case 6:
                                    uiInfo.setLeftFiveClickFunction(keyFunctionType);
                                    break;
                            }
                            break;
                        case RIGHT:
                            switch (clickType.ordinal()) {
                                case 1:
                                    uiInfo.setRightOneClickFunction(keyFunctionType);
                                    break;
                                case 2:
                                    uiInfo.setRightTwoClickFunction(keyFunctionType);
                                    break;
                                case 3:
                                    uiInfo.setRightThreeClickFunction(keyFunctionType);
                                    break;
                                case 4:
                                    uiInfo.setRightLongClickFunction(keyFunctionType);
                                    break;
                                case 5:
                                    uiInfo.setRightFourClickFunction(keyFunctionType);
                                    break;
                                case 6:
                                    uiInfo.setRightFiveClickFunction(keyFunctionType);
                                    break;
                            }
                            break;
                    }
                }
                // With no callback registered the built UiInfo is discarded.
                ViewEventHandler callback = keySetting.callback;
                if (callback != null) {
                    callback.a(uiInfo);
                }
            }break;
        }
    }

    @Override
    public String toString() {
        // Code 5 appends the target cast to l_2, so a target of another class throws
        // ClassCastException here; other codes use Object.toString.
        switch (type) {
            case 5:
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.l_2) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * remaining() is limit minus position, and position stays 0 because readShort only uses
     * absolute gets, so this checks offset + length <= limit; an offset past the limit makes the
     * left side negative and fails.
     */
    private boolean remaining(int offset, int length) {
        return ((ByteBuffer) target).remaining() - offset >= length;
    }

}
