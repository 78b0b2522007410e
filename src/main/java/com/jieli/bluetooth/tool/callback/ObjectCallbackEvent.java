/*
 * Holds a target, a type code and a payload whose classes depend on which of three entry points is
 * called. onCallback forwards device events, with types 0 to 2 going to RcspEventListenerManager
 * and any other type going to TwsEventListenerHelper. onResult writes a finished translation into
 * an RTASRData payload and notifies the target. onDialogResult closes a permission dialog on an
 * activity reached through the target and, when confirmed, continues the action the dialog asked
 * about. Every branch casts without checks, so the creator must pair each type with the matching
 * target and payload classes.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.gson.internal.d_2;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.WebActivity;

import java.io.File;

import app.ai.ResultCallback3;
import app.ai.RtAsrCallbacks;
import app.ai.RtasrAstModel;
import app.ai.RtasrCallbackImpl;

import app.listeners2.ConnectionCallback;
import app.listeners2.ImageUnderstandingHandler;
import app.listeners2.PermissionRequest;
import app.listeners2.SimulInterpResultHandler;
import app.listeners2.StatusCallback;

import dialog.PermissionDialogFragment;
import dialog.PermissionTipBottomDialog;

import app.callback.CallbackDispatcher;
import app.work.ToastHelper;
import app.prefs.ConfigHolder;
import app.audio.ImageDownloadTask;
import text.charset.EventBus;
import app.permission.PermissionCallback;

public final class ObjectCallbackEvent implements CbBasicHelper.ICallbackHandler, ResultCallback3, PermissionCallback {
    /**
     * The same number means different things in each method: for example, 0 is a file-format
     * change in onCallback but falls to the default branch in onResult and onDialogResult.
     */
    private final int type;
    private final Object target;
    /**
     * A String, VoiceMode, ReverberationParam or DevBroadcastMsg for onCallback; an RTASRData for
     * onResult; an Intent, callback, handler, chat item or URL string for onDialogResult.
     */
    private final Object payload;

    public ObjectCallbackEvent(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onCallback(Object o) {
        int t = type;
        Object payload = this.payload;
        Object target = this.target;
        // These codes match the ones RcspEventListenerManager posts: 0 from onFileFormatChange, 1
        // from onCurrentVoiceMode and 2 from onReverberation.
        switch (t) {
            case 0:
                RcspEventListenerManager.dispatchFileFormatChange((BluetoothDevice)target, (String)payload, (IRcspEventListener) o);return;
            case 1:
                RcspEventListenerManager.dispatchCurrentVoiceMode((BluetoothDevice)target, (VoiceMode)payload, (IRcspEventListener) o);return;
            case 2:
                RcspEventListenerManager.dispatchReverberation((BluetoothDevice)target, (ReverberationParam)payload, (IRcspEventListener) o);return;
            // Every other code lands here, so the payload must then be a DevBroadcastMsg and o an
            // ITwsEventListener.
            default:
                TwsEventListenerHelper.dispatchDevBroadcastMsg((BluetoothDevice)target, (DevBroadcastMsg)payload, (ITwsEventListener)o);return;
        }
    }

    @Override
    public void onResult(Object o3) {
        // All three branches take the same steps: data state 0, translation state 2, then copy the
        // output text. They differ only in the target class and in whom they notify.
        switch (type) {
            case 5:
                RtasrCallbackImpl callback = (RtasrCallbackImpl) target;
                RTASRData rtasrData = (RTASRData) this.payload;
                TranslateData translateData = (TranslateData) o3;
                // The result is discarded; the call only makes a null target fail here with a
                // NullPointerException before the payload is changed.
                callback.getClass();
                rtasrData.setDataState(0);
                rtasrData.setTranState(2);
                rtasrData.setTransData(translateData.getOutText());
                // The owner receives the same RTASRData instance that was just changed, not a
                // copy.
                callback.owner.notifyData(rtasrData);
                return;
            case 4:
                RtasrAstModel model = (RtasrAstModel)target;
                RTASRData rtasrData2 = (RTASRData)payload;
                TranslateData translateData2 = (TranslateData)o3;
                model.getClass();
                rtasrData2.setDataState(0);
                rtasrData2.setTranState(2);
                rtasrData2.setTransData(translateData2.getOutText());
                // Unlike the other two branches, the model is notified directly rather than
                // through an owner field.
                model.notifyResult(rtasrData2);
                return;
            default:
                // Used for every type other than 4 and 5.
                RtAsrCallbacks callbacks = (RtAsrCallbacks)target;
                RTASRData rtasrData3 = (RTASRData)payload;
                TranslateData translateData3 = (TranslateData)o3;
                callbacks.getClass();
                rtasrData3.setDataState(0);
                rtasrData3.setTranState(2);
                rtasrData3.setTransData(translateData3.getOutText());
                callbacks.owner.notifyData(rtasrData3);
        }
    }

    @Override
    public void onDialogResult(boolean confirmed) {
        // Each branch first dismisses its dialog if it is still added. It then acts on the
        // outcome, so the dialog is gone whether or not the user confirmed.
        switch (type) {
            case 11:
                ConfigHolder binding = (ConfigHolder) target;
                Intent imageIntent = (Intent) payload;
                PermissionDialogFragment imageDialog = ((AIImageUnderstandingActivity)binding.secondary).permissionDialog;
                // The isAdded check keeps dismissInternal from running on a dialog that is not
                // attached.
                if (imageDialog.isAdded()) {
                    imageDialog.dismissInternal(false, false);
                }
                if (confirmed) {
                    ((AIImageUnderstandingActivity) binding.secondary).permissionLauncher.launch(imageIntent);
                }
                return;
            case 12:
                PermissionRequest request = (PermissionRequest) target;
                StatusCallback statusCallback = (StatusCallback) payload;
                PermissionDialogFragment dialogFragment = ((SettingsActivity)request.activity).permissionDialog;
                if (dialogFragment.isAdded()) {
                    dialogFragment.dismissInternal(false, false);
                }
                // Exactly one of the two callbacks runs: a confirmation calls onError and a
                // refusal calls onReady.
                if (confirmed) {
                    statusCallback.onError();
                    return;
                }
                statusCallback.onReady();
                return;
            case 10:
                PermissionRequest request2 = (PermissionRequest) target;
                ImageUnderstandingHandler handler = (ImageUnderstandingHandler) payload;
                PermissionDialogFragment dialogFragment2 = ((AIImageUnderstandingActivity)request2.activity).permissionDialog;
                if (dialogFragment2.isAdded()) {
                    dialogFragment2.dismissInternal(false, false);
                }
                // A refusal only closes the dialog; capture starts only on confirmation.
                if (confirmed) {
                    handler.startCapture();
                    return;
                }
                return;
            case 9:
                PermissionRequest request3 = (PermissionRequest) target;
                ConnectionCallback connectionCallback = (ConnectionCallback) payload;
                PermissionTipBottomDialog dialogFragment3 = ((AIHomeActivity)request3.activity).permissionHintDialog;
                if (dialogFragment3.isAdded()) {
                    dialogFragment3.dismissInternal(false, false);
                }
                // As in case 12, exactly one callback runs: onTimeout on confirmation, onStart2
                // otherwise.
                if (confirmed) {
                    connectionCallback.onTimeout();
                    return;
                }
                connectionCallback.onStart2();
                return;
            case 8:
                d_2 binding1 = (d_2) target;
                Intent homeIntent = (Intent) payload;
                // The home screen uses permissionHintDialog, a PermissionTipBottomDialog, instead
                // of permissionDialog.
                PermissionTipBottomDialog homeDialog = ((AIHomeActivity)binding1.c).permissionHintDialog;
                if (homeDialog.isAdded()) {
                    homeDialog.dismissInternal(false, false);
                }
                if (confirmed) {
                    ((AIHomeActivity) binding1.c).permissionLauncher.launch(homeIntent);
                }
                return;
            case 13:
                EventBus bus = (EventBus) target;
                Intent settingsIntent = (Intent) payload;
                SettingsActivity settingsActivity = (SettingsActivity)bus.host;
                PermissionDialogFragment settingsDialog = settingsActivity.permissionDialog;
                if (settingsDialog.isAdded()) {
                    settingsDialog.dismissInternal(false, false);
                }
                if (confirmed) {
                    settingsActivity.qrScanLauncher.launch(settingsIntent);
                }
                return;
            case 7:
                d_2 binding2 = (d_2) target;
                AIChatListItem chatListItem = (AIChatListItem) payload;
                // Here the activity is reached one step further, through the target of a
                // CallbackDispatcher.
                PermissionDialogFragment dialogFragment4 = ((AIDrawActivity) ((CallbackDispatcher)binding2.c).target).permissionDialog;
                if (dialogFragment4.isAdded()) {
                    dialogFragment4.dismissInternal(false, false);
                }
                if (confirmed) {
                    AIDrawActivity aiDrawActivity = (AIDrawActivity) ((CallbackDispatcher)binding2.c).target;
                    aiDrawActivity.getClass();
                    // The file path comes from the chat item. Only a true result from the save
                    // call shows the success toast; a false result shows nothing.
                    if (e_2.saveImageToGallery(aiDrawActivity, new File(chatListItem.getFilePath()))) {
                        ToastHelper.showToast(aiDrawActivity, aiDrawActivity.getString(R.string.image_save_success_tip));
                    }
                }
                return;
            // Taken for any type not listed above, which requires a ConfigHolder whose secondary
            // is a WebActivity and a URL string payload.
            default:
                ConfigHolder binding3 = (ConfigHolder)target;
                String url = (String)payload;
                // For this activity the dialog is held in its webViewHelper field, which is typed
                // as a PermissionDialogFragment.
                PermissionDialogFragment webDialog = ((WebActivity)binding3.secondary).webViewHelper;
                if (webDialog.isAdded()) {
                    webDialog.dismissInternal(false, false);
                }
                if (confirmed) {
                    WebActivity webActivity = (WebActivity) binding3.secondary;
                    webActivity.getClass();
                    // Starts an ImageDownloadTask for the URL through execute, giving it a
                    // SimulInterpResultHandler built with code 0 and the activity.
                    new ImageDownloadTask(webActivity, url, new SimulInterpResultHandler(0, webActivity)).execute(new Void[0]);
                }
        }
    }

}
